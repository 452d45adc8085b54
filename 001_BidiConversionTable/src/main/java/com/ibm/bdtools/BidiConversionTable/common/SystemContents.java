/*
 * Builds the system settings panel inside a caller-supplied SWT composite. It creates a system
 * group with system-type and code-page rows and, nested inside that group, an attributes group
 * with five label and combo rows: ordering scheme, text orientation, symmetric swapping, text
 * shaping and numerals. The constructor runs prepareComposite and then packs the parent, so every
 * widget exists before sizes are computed. Controls are positioned by FormAttachment percentages
 * of their own group's client area. Getters hand out the live combos and groups, setters only swap
 * stored references, and setBackground recolors every stored widget, so it needs all fields
 * non-null.
 */
package com.ibm.bdtools.BidiConversionTable.common;

import com.ibm.bdtools.BidiConversionTable.BidiConversionTablePlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * This class contains the contents found in the 'systemGroup' section.
 *
 */
public class SystemContents {
    // Combos
    private Combo           orderingScheme;
    /**
     * Indices by add order, going by the resource keys: 0 LTR, 1 RTL, 2 Contextual LTR, 3
     * Contextual RTL.
     */
    private Combo           textOrientation;
    private Combo           symmetricSwapping;
    /**
     * Six items by add order: 0 Shaped, 1 Nominal, 2 Initial, 3 Middle, 4 Final, 5 Isolated.
     */
    private Combo           textShaping;
    private Combo           numerals;
    private Combo           systemType;
    /**
     * Fourteen items; a selection index maps to the add order in prepareComposite, starting with
     * the 420 entry at index 0 and ending with UTF16 at index 13.
     */
    private Combo           codepage;
    //Groups
    private Group           systemGroup;
    /**
     * A child of systemGroup rather than of the parent composite, so it is laid out by
     * systemGroup's FormLayout, not by the outer GridLayout.
     */
    private Group           attributeGroup;
    //Labels
    private Label              systemLabel;
    /**
     * The labels are kept as fields only so setBackground can recolor them; no getter exposes
     * them.
     */
    private Label              codePageLabel;
    private Label              orderingSchemeLabel;
    private Label              orientationLabel;
    private Label              swappingLabel;
    private Label              shapingLabel;
    private Label              numeralsLabel;
    
    
    /**
     * Constructor
     * @param parent
     * @param style
     */
    public SystemContents(Composite parent, int style) {
    	// The widgets must be built before pack, because pack computes the parent's preferred size
    	// from the GridLayout and the system group's width hint.
    	prepareComposite(parent);
    	parent.pack();
    }
    
    /*
     * Constructs the contents
     */
    private void prepareComposite(Composite parent) {
    	
        GridLayout              systemGridLayout        = new GridLayout();
        // Only a width hint is given, so the system group's height comes from its FormLayout's
        // preferred size for the rows and the nested attributes group.
        GridData                systemGirdData    = new GridData();
        systemGirdData.widthHint            = 500;
        
        // One column is enough, because systemGroup is the only control created directly on the
        // parent; everything else nests inside it.
        systemGridLayout.numColumns         = 1;
        parent.setLayout(systemGridLayout);
        
        //System Section
        systemGroup             = new Group(parent,SWT.NONE);
        FormLayout              systemFormLayout  = new FormLayout();
        FormData                systemData = new FormData();
        systemFormLayout.marginHeight = 5;
        systemFormLayout.marginWidth = 5;
        systemGroup.setLayout(systemFormLayout);
        systemGroup.setLayoutData(systemGirdData);
        
        systemLabel     = new Label(systemGroup,SWT.NONE);
        systemLabel.setText(BidiConversionTablePlugin.getResourceString("SystemContents.SystemType_Label")); //$NON-NLS-1$
        systemData = new FormData();
        // Left at 5% with no top attachment makes this the first row, slightly indented from the
        // group's left margin.
        systemData.left = new FormAttachment(5,0);
        systemLabel.setLayoutData(systemData);
       
        // Created without READ_ONLY, so the combo is editable and its text may not match any of
        // the three added items.
        systemType      = new Combo(systemGroup,SWT.NONE);
        systemType.add(BidiConversionTablePlugin.getResourceString("SystemContents.SystemType_intel_option")); //$NON-NLS-1$
        systemType.add(BidiConversionTablePlugin.getResourceString("SystemContents.SystemType_ebcdic_option")); //$NON-NLS-1$
        systemType.add(BidiConversionTablePlugin.getResourceString("SystemContents.SystemType_unix_option")); //$NON-NLS-1$
        systemData = new FormData();
        // This spans from 40% plus 8 pixels to 70% plus 3 pixels of the client width. For a
        // 480-pixel client area that is x = 200 to x = 339.
        systemData.left = new FormAttachment(40,8);
        systemData.right = new FormAttachment(70,3);
        systemType.setLayoutData(systemData);
        
        codePageLabel   = new Label(systemGroup,SWT.NONE);
        codePageLabel.setText(BidiConversionTablePlugin.getResourceString("SystemContents.CodePage_Label"));//$NON-NLS-1$
        systemData = new FormData();
        systemData.left = new FormAttachment(5,0);
        // The second row sits at 10% of the client height plus 2 pixels. The code-page combo uses
        // the same top so it lines up with this label.
        systemData.top = new FormAttachment(10,2);
        codePageLabel.setLayoutData(systemData);
        
        codepage         = new Combo(systemGroup,SWT.NONE);
        codepage.add(BidiConversionTablePlugin.getResourceString("SystemContents.CodePage_420_option"));          //$NON-NLS-1$
        codepage.add(BidiConversionTablePlugin.getResourceString("SystemContents.CodePage_424_option"));          //$NON-NLS-1$
        codepage.add(BidiConversionTablePlugin.getResourceString("SystemContents.CodePage_862_option"));          //$NON-NLS-1$
        codepage.add(BidiConversionTablePlugin.getResourceString("SystemContents.CodePage_864_option"));          //$NON-NLS-1$
        codepage.add(BidiConversionTablePlugin.getResourceString("SystemContents.CodePage_1255_option"));         //$NON-NLS-1$
        codepage.add(BidiConversionTablePlugin.getResourceString("SystemContents.CodePage_1256_option"));         //$NON-NLS-1$
        codepage.add(BidiConversionTablePlugin.getResourceString("SystemContents.CodePage_ISO6_option"));         //$NON-NLS-1$
        codepage.add(BidiConversionTablePlugin.getResourceString("SystemContents.CodePage_ISO8_option"));         //$NON-NLS-1$
        codepage.add(BidiConversionTablePlugin.getResourceString("SystemContents.CodePage_UnicodeBig_option"));   //$NON-NLS-1$
        codepage.add(BidiConversionTablePlugin.getResourceString("SystemContents.CodePage_UnicodeBigUnmarked_option")); //$NON-NLS-1$
        codepage.add(BidiConversionTablePlugin.getResourceString("SystemContents.CodePage_UnicodeLittle_option"));//$NON-NLS-1$
        codepage.add(BidiConversionTablePlugin.getResourceString("SystemContents.CodePage_UnicodeLittleUnmarked_option"));//$NON-NLS-1$
        codepage.add(BidiConversionTablePlugin.getResourceString("SystemContents.CodePage_UTF8_option"));//$NON-NLS-1$
        codepage.add(BidiConversionTablePlugin.getResourceString("SystemContents.CodePage_UTF16_option"));//$NON-NLS-1$
        systemData = new FormData();
        systemData.left = new FormAttachment(40,8);
        // Wider than the system-type combo, ending at 80% plus 2 pixels instead of 70% plus 3, so
        // the longer code-page entries fit.
        systemData.right = new FormAttachment(80,2);
        systemData.top = new FormAttachment(10,2);
        codepage.setLayoutData(systemData);


        //Attributes Section
        attributeGroup  = new Group(systemGroup,SWT.NONE);
        FormLayout              attributesFormLayout  = new FormLayout();
        // The nested group has slightly larger 7-pixel margins than the outer group's 5 pixels.
        attributesFormLayout.marginHeight = 7;
        attributesFormLayout.marginWidth = 7;
        attributeGroup.setLayout(attributesFormLayout);
        
        systemData = new FormData();
        // The left edge is a fixed 12 pixels from the client edge, while the right edge sits at
        // 96% plus 3 and the top at 30% plus 3. With no bottom attachment, the group takes its own
        // preferred height.
        systemData.left = new FormAttachment(0,12);
        systemData.right = new FormAttachment(96,3);
        systemData.top = new FormAttachment(30,3);
        attributeGroup.setLayoutData(systemData);
        
        //Ordering Scheme Label
        FormData    attributeData = new FormData();
        orderingSchemeLabel         = new Label(attributeGroup,SWT.NONE);
        orderingSchemeLabel.setText(BidiConversionTablePlugin.getResourceString("SystemContents.OrderingScheme_Label")); //$NON-NLS-1$
        orderingSchemeLabel.setLayoutData(attributeData);
        
        orderingScheme      = new Combo(attributeGroup,SWT.NONE); 
        orderingScheme.add(BidiConversionTablePlugin.getResourceString("SystemContents.OrderingScheme_Implicit_option")); //$NON-NLS-1$
        orderingScheme.add(BidiConversionTablePlugin.getResourceString("SystemContents.OrderingScheme_Visual_option"));   //$NON-NLS-1$
        attributeData = new FormData();
        // The attribute combos run from 58% to 101% of the attributes group's client width. For a
        // 400-pixel client area that is x = 232 to x = 404, so the right edge extends 4 pixels
        // past the client width.
        attributeData.left = new FormAttachment(58,0);
        attributeData.right = new FormAttachment(101,0);
        orderingScheme.setLayoutData(attributeData);
        
        //Text Orientation Label
        orientationLabel    = new Label(attributeGroup,SWT.NONE);
        orientationLabel.setText(BidiConversionTablePlugin.getResourceString("SystemContents.TextOrientation_Label")); //$NON-NLS-1$
        attributeData = new FormData();
        // The attribute rows step by 20% of the client height: ordering scheme at 0%, then
        // orientation at 20%, swapping at 40%, shaping at 60% and numerals at 80%.
        attributeData.top = new FormAttachment(20,0);
        orientationLabel.setLayoutData(attributeData);
        
        textOrientation = new Combo(attributeGroup,SWT.NONE);
        textOrientation.add(BidiConversionTablePlugin.getResourceString("SystemContents.TextOrientation_LTR_option"));  //$NON-NLS-1$
        textOrientation.add(BidiConversionTablePlugin.getResourceString("SystemContents.TextOrientation_RTL_option"));  //$NON-NLS-1$
        textOrientation.add(BidiConversionTablePlugin.getResourceString("SystemContents.TextOrientation_Contextual_LTR_option"));  //$NON-NLS-1$
        textOrientation.add(BidiConversionTablePlugin.getResourceString("SystemContents.TextOrientation_Contextual_RTL_option"));  //$NON-NLS-1$
        attributeData = new FormData();
        attributeData.left = new FormAttachment(58,0);
        attributeData.right = new FormAttachment(101,0);
        attributeData.top = new FormAttachment(20,0);
        textOrientation.setLayoutData(attributeData);
        
        //Symmetric Swapping Label
        swappingLabel       = new Label(attributeGroup,SWT.NONE);
        swappingLabel.setText(BidiConversionTablePlugin.getResourceString("SystemContents.SymmetricSwapping_Label")); //$NON-NLS-1$
        attributeData = new FormData();
        attributeData.top = new FormAttachment(40,0);
        swappingLabel.setLayoutData(attributeData);
        
        symmetricSwapping   = new Combo(attributeGroup,SWT.NONE);
        // Indices by add order: 0 Yes, 1 No.
        symmetricSwapping.add(BidiConversionTablePlugin.getResourceString("SystemContents.SymmetricSwapping_Yes_option")); //$NON-NLS-1$
        symmetricSwapping.add(BidiConversionTablePlugin.getResourceString("SystemContents.SymmetricSwapping_No_option"));  //$NON-NLS-1$
        attributeData = new FormData();
        attributeData.left = new FormAttachment(58,0);
        attributeData.right = new FormAttachment(101,0);
        attributeData.top = new FormAttachment(40,0);
        symmetricSwapping.setLayoutData(attributeData);
        
        //Text Shaping Label
        shapingLabel        = new Label(attributeGroup,SWT.NONE);
        shapingLabel.setText(BidiConversionTablePlugin.getResourceString("SystemContents.TextShaping_Label")); //$NON-NLS-1$
        attributeData = new FormData();
        attributeData.top = new FormAttachment(60,0);
        shapingLabel.setLayoutData(attributeData);
        
        textShaping         = new Combo(attributeGroup,SWT.NONE);
        textShaping.add(BidiConversionTablePlugin.getResourceString("SystemContents.TextShaping_Shaped_option"));     //$NON-NLS-1$
        textShaping.add(BidiConversionTablePlugin.getResourceString("SystemContents.TextShaping_Nominal_option"));    //$NON-NLS-1$
        textShaping.add(BidiConversionTablePlugin.getResourceString("SystemContents.TextShaping_Initial_option"));    //$NON-NLS-1$
        textShaping.add(BidiConversionTablePlugin.getResourceString("SystemContents.TextShaping_Middle_option"));     //$NON-NLS-1$
        textShaping.add(BidiConversionTablePlugin.getResourceString("SystemContents.TextShaping_Final_option"));      //$NON-NLS-1$
        textShaping.add(BidiConversionTablePlugin.getResourceString("SystemContents.TextShaping_Isolated_option"));   //$NON-NLS-1$
        attributeData = new FormData();
        attributeData.left = new FormAttachment(58,0);
        attributeData.right = new FormAttachment(101,0);
        attributeData.top = new FormAttachment(60,0);
        textShaping.setLayoutData(attributeData);
        
        //Numerals Label
        numeralsLabel       = new Label(attributeGroup,SWT.NONE);
        numeralsLabel.setText(BidiConversionTablePlugin.getResourceString("SystemContents.Numerals_Label")); //$NON-NLS-1$
        attributeData = new FormData();
        attributeData.top = new FormAttachment(80,0);
        numeralsLabel.setLayoutData(attributeData);
        
        numerals            = new Combo(attributeGroup,SWT.NONE);
        // Indices by add order: 0 Nominal, 1 National, 2 Contextual, 3 Any.
        numerals.add(BidiConversionTablePlugin.getResourceString("SystemContents.Numerals_Nominal_option"));          //$NON-NLS-1$
        numerals.add(BidiConversionTablePlugin.getResourceString("SystemContents.Numerals_National_option"));         //$NON-NLS-1$
        numerals.add(BidiConversionTablePlugin.getResourceString("SystemContents.Numerals_Contextual_option"));       //$NON-NLS-1$
        numerals.add(BidiConversionTablePlugin.getResourceString("SystemContents.Numerals_Any_option"));              //$NON-NLS-1$
        attributeData = new FormData();
        attributeData.left = new FormAttachment(58,0);
        attributeData.right = new FormAttachment(101,0);
        attributeData.top = new FormAttachment(80,0);
        numerals.setLayoutData(attributeData);

		
	}
	/**
	 * @return Returns the attributeGroup.
	 */
	public Group getAttributeGroup() {
		// Getters return the live widgets, so callers read selections or alter items directly on
		// them.
		return attributeGroup;
	}
	/**
	 * @return Returns the codepage.
	 */
	public Combo getCodePage() {
		// Returns the field named codepage; the accessor pair uses the CodePage spelling.
		return codepage;
	}
	/**
	 * @return Returns the numerals.
	 */
	public Combo getNumerals() {
		return numerals;
	}
	/**
	 * @return Returns the symmetricSwapping.
	 */
	public Combo getSymmetricSwapping() {
		return symmetricSwapping;
	}





	/**
	 * @return Returns the systemGroup.
	 */
	public Group getSystemGroup() {
		return systemGroup;
	}
	/**
	 * @return Returns the systemType.
	 */
	public Combo getSystemType() {
		return systemType;
	}
	/**
	 * @return Returns the textOrientation.
	 */
	public Combo getTextOrientation() {
		return textOrientation;
	}
	/**
	 * @return Returns the textShaping.
	 */
	public Combo getTextShaping() {
		return textShaping;
	}
	/**
	 * @return Returns the orderingScheme.
	 */
	public Combo getOrderingScheme() {
		return orderingScheme;
	}
	/**
	 * @param attributeGroup The attributeGroup to set.
	 */
	public void setAttributeGroup(Group attributeGroup) {
		// Setters only replace the stored reference. The previous widget stays where
		// prepareComposite placed it, and the new one is neither reparented nor laid out.
		this.attributeGroup = attributeGroup;
	}


	/**
	 * @param codepage The codepage to set.
	 */
	public void setCodePage(Combo codepage) {
		this.codepage = codepage;
	}
	/**
	 * @param numerals The numerals to set.
	 */
	public void setNumerals(Combo numerals) {
		this.numerals = numerals;
	}
	/**
	 * @param symmetricSwapping The symmetricSwapping to set.
	 */
	public void setSymmetricSwapping(Combo symmetricSwapping) {
		this.symmetricSwapping = symmetricSwapping;
	}





	/**
	 * @param systemGroup The systemGroup to set.
	 */
	public void setSystemGroup(Group systemGroup) {
		this.systemGroup = systemGroup;
	}
	/**
	 * @param systemType The systemType to set.
	 */
	public void setSystemType(Combo systemType) {
		this.systemType = systemType;
	}
	/**
	 * @param textOrientation The textOrientation to set.
	 */
	public void setTextOrientation(Combo textOrientation) {
		this.textOrientation = textOrientation;
	}
	/**
	 * @param textShaping The textShaping to set.
	 */
	public void setTextShaping(Combo textShaping) {
		this.textShaping = textShaping;
	}
	/**
	 * @param orderingScheme The orderingScheme to set.
	 */
	public void setOrderingScheme(Combo orderingScheme) {
		this.orderingScheme = orderingScheme;
	}
	
	/**
	 * Colors all seven combos, all seven labels and both groups. Every one of the sixteen fields
	 * must be non-null, so this fails if a setter has stored null.
	 */
	public void setBackground(Color c){
		orderingScheme.setBackground(c);
		textOrientation.setBackground(c);
		symmetricSwapping.setBackground(c);
		textShaping.setBackground(c);
		numerals.setBackground(c);
		systemType.setBackground(c);
		codepage.setBackground(c);
		
		systemLabel.setBackground(c);
		codePageLabel.setBackground(c);
		orderingSchemeLabel.setBackground(c);
		orientationLabel.setBackground(c);
		swappingLabel.setBackground(c);
		shapingLabel.setBackground(c);
		numeralsLabel.setBackground(c);
		
		systemGroup.setBackground(c);
		attributeGroup.setBackground(c);
	}
}
