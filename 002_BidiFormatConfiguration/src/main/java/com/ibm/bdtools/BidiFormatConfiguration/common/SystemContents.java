/*
 * Builds a two-section SWT form inside a caller-supplied composite: a first group with five
 * labelled read-only drop-down lists and a second group with two more, all captions and choices
 * read from the plugin's resource strings. The constructor does all widget creation through
 * prepareComposite and then packs the parent, so every field is filled before any other method
 * runs. Callers read choices through the getters, which hand back the live Combo and Group widgets
 * rather than copies of their values. setBackground then recolours every widget held in the
 * fields.
 */
package com.ibm.bdtools.BidiFormatConfiguration.common;

import com.ibm.bdtools.BidiFormatConfiguration.BidiFormatConfigurationPlugin;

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
 * Holds references to every widget it creates so callers can read selections and restyle the form;
 * the labels have no accessors and are reached only by setBackground.
 */
public class SystemContents {
	private Combo	orderingScheme;
	private Combo	textOrientation;
	private Combo	symmetricSwapping;
	private	Combo   numerals;
	private	Combo	encoding;
	private Combo	javaEmulatorSymmetricSwapping;
	private Combo	javaEmulatorNumericSwapping;
	private	Group	attributeGroup;
	private Group	javaEmulatorGroup;
	private Label	orderingSchemeLabel;
	private Label	orientationLabel;
	private Label	swappingLabel;
	private Label	numeralsLabel;
	private Label	encodingLabel;
	private Label	javaEmulatorSymSwapLabel;
	private Label	javaEmulatorNumSwapLabel;

	/**
	 * Widgets must exist before pack, since pack sizes the parent from its children's preferred
	 * sizes; packing first would size an empty composite.
	 */
	public SystemContents(Composite parent, int style) {			

		prepareComposite(parent);
		parent.pack();
	}

	/**
	 * Lays out each group with a FormLayout in which every row is a label plus a combo sharing the
	 * same top attachment, so the pair lines up horizontally; rows are spaced by percentage of the
	 * group's height rather than by pixels.
	 */
	private void prepareComposite(Composite parent) {
		// create UI attributes fields
		GridLayout	attributesGridLayout;
		// Shared by the first group only; its widthHint of 500 pixels fixes the group's preferred
		// width in the parent's grid.
		GridData	attributesGirdData;
		FormLayout	attributesFormLayout;
		// Reused for the first label before any attachment is set, then replaced by a fresh
		// FormData for every later widget, because each control needs its own layout data object.
		FormData	attributeData; 

		// Set main container (one column)
		attributesGridLayout = new GridLayout();
		attributesGirdData = new GridData();
		attributesGirdData.widthHint = 500;
		attributesGridLayout.numColumns = 1;
		// One column makes the parent stack the two groups vertically in creation order.
		parent.setLayout(attributesGridLayout);
		
		
		// Create new group...
		attributeGroup = new Group(parent,SWT.NONE);
		attributeGroup.setText(BidiFormatConfigurationPlugin.getResourceString("BFCWizardRuntimePage1.Runtime_Text_attributes_Label"));
		//	set layout for group
		attributesFormLayout = new FormLayout();
		attributeData = new FormData();
		// A 7-pixel margin on each side keeps labels and combos off the group's border.
		attributesFormLayout.marginHeight = 7;
		attributesFormLayout.marginWidth = 7;
		attributeGroup.setLayout(attributesFormLayout);
		attributeGroup.setLayoutData(attributesGirdData);
		
		// Ordering scheme
		orderingSchemeLabel = new Label(attributeGroup,SWT.NONE);
		orderingSchemeLabel.setText(BidiFormatConfigurationPlugin.getResourceString("SystemContents.OrderingScheme_Label"));
		// With no attachments this FormData places the label at the group's top-left corner,
		// making it the first row.
		orderingSchemeLabel.setLayoutData(attributeData);
		
		//	now for the field
		orderingScheme = new Combo(attributeGroup, SWT.READ_ONLY);
		// Entries are indexed in the order added, so Implicit is index 0 and Visual index 1;
		// reordering these calls changes what any index-based reader sees.
		orderingScheme.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.OrderingScheme_Implicit_option"));
		orderingScheme.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.OrderingScheme_Visual_option"));
		attributeData = new FormData();
		// Every combo starts at 58 percent of the group's width, leaving the left part for the
		// label text.
		attributeData.left = new FormAttachment(58, 0);
		attributeData.right = new FormAttachment(101,0);
		orderingScheme.setLayoutData(attributeData);
		
		// Orientation scheme
		orientationLabel = new Label(attributeGroup, SWT.NONE);
		orientationLabel.setText(BidiFormatConfigurationPlugin.getResourceString("SystemContents.TextOrientation_Label"));
		attributeData = new FormData();
		// Rows sit at top offsets of 0, 20, 40, 60 and 80 percent, so five rows fill the group
		// evenly; adding a sixth row means rescaling these values.
		attributeData.top = new FormAttachment(20, 0);
		orientationLabel.setLayoutData(attributeData);
		
		//	now for the field
		textOrientation = new Combo(attributeGroup, SWT.READ_ONLY);
		textOrientation.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.TextOrientation_LTR_option"));
		textOrientation.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.TextOrientation_RTL_option"));
		attributeData = new FormData();
		attributeData.left = new FormAttachment(58, 0);
		attributeData.right = new FormAttachment(101,0);
		attributeData.top = new FormAttachment(20,0);
		textOrientation.setLayoutData(attributeData);
		
		// Symmetric swapping
		swappingLabel = new Label(attributeGroup,SWT.NONE);
		swappingLabel.setText(BidiFormatConfigurationPlugin.getResourceString("SystemContents.SymmetricSwapping_Label"));
		attributeData = new FormData();
		attributeData.top = new FormAttachment(40, 0);
		swappingLabel.setLayoutData(attributeData);
		
		//	now for the field
		symmetricSwapping = new Combo(attributeGroup, SWT.READ_ONLY);
		symmetricSwapping.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.SymmetricSwapping_Yes_option"));
		symmetricSwapping.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.SymmetricSwapping_No_option"));
		attributeData = new FormData();
		attributeData.left = new FormAttachment(58, 0);
		attributeData.right = new FormAttachment(101,0);
		attributeData.top = new FormAttachment(40,0);
		symmetricSwapping.setLayoutData(attributeData);
		
		// Numerals
		numeralsLabel = new Label(attributeGroup,SWT.NONE);
		numeralsLabel.setText(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Numerals_Label"));
		attributeData = new FormData();
		attributeData.top = new FormAttachment(60, 0);
		numeralsLabel.setLayoutData(attributeData);
		
		//	now for the field
		numerals = new Combo(attributeGroup, SWT.READ_ONLY);
		// Four choices, indices 0 to 3, in the order Nominal, National, Contextual, Any.
		numerals.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Numerals_Nominal_option"));
		numerals.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Numerals_National_option"));
		numerals.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Numerals_Contextual_option"));
		numerals.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Numerals_Any_option"));
		attributeData = new FormData();
		attributeData.left = new FormAttachment(58, 0);
		attributeData.right = new FormAttachment(101,0);
		attributeData.top = new FormAttachment(60,0);
		numerals.setLayoutData(attributeData);
		
		// Encoding scheme
		encodingLabel = new Label(attributeGroup,SWT.NONE);
		encodingLabel.setText(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Encoding_Label"));
		attributeData = new FormData();
		attributeData.top = new FormAttachment(80, 0);
		encodingLabel.setLayoutData(attributeData);
		
		//	now for the field
		encoding = new Combo(attributeGroup, SWT.READ_ONLY);
		// Thirteen entries follow, indices 0 to 12; an index read from this combo maps to the
		// position of these add calls, for example index 5 is the UnicodeBig entry.
		encoding.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Encoding_420_option"));
		encoding.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Encoding_864_option"));
		encoding.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Encoding_1255_option"));
		encoding.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Encoding_424_option"));
		encoding.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Encoding_862_option"));
		encoding.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Encoding_UnicodeBig_option"));
		encoding.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Encoding_UnicodeBigUnmarked_option"));
		encoding.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Encoding_UnicodeLittle_option"));
		encoding.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Encoding_UnicodeLittleUnmarked_option"));
		encoding.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Encoding_UTF8_option"));
		encoding.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Encoding_UTF16_option"));
		encoding.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Encoding_ISO6_option"));
		encoding.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Encoding_ISO8_option"));
		attributeData = new FormData();
		attributeData.left = new FormAttachment(58, 0);
		attributeData.right = new FormAttachment(101,0);
		attributeData.top = new FormAttachment(80,0);
		encoding.setLayoutData(attributeData);
		
		// create UI Java emulator configuration fields
		GridLayout	javaEmulatorGridLayout;
		GridData	javaEmulatorGirdData;
		FormLayout	javaEmulatorFormLayout;
		FormData	javaEmulatorData; 

		// Set main container (one column)
		javaEmulatorGridLayout = new GridLayout();
		javaEmulatorGirdData = new GridData();
		javaEmulatorGirdData.widthHint = 500;
		javaEmulatorGridLayout.numColumns = 1;
		// Replaces the layout set above with another one-column grid, so the parent still stacks
		// the attribute group above the emulator group.
		parent.setLayout(javaEmulatorGridLayout);
				
		// Create new group...
		javaEmulatorGroup = new Group(parent,SWT.NONE);
		javaEmulatorGroup.setText(BidiFormatConfigurationPlugin.getResourceString("BFCWizardRuntimePage1.Java_Emulator_Configuration_Label"));
		//	set layout for group
		javaEmulatorFormLayout = new FormLayout();
		javaEmulatorData = new FormData();
		javaEmulatorFormLayout.marginHeight = 7;
		javaEmulatorFormLayout.marginWidth = 7;
		javaEmulatorGroup.setLayout(javaEmulatorFormLayout);
		// Gets its own GridData with the same 500-pixel width hint, because one layout data object
		// cannot serve two controls.
		javaEmulatorGroup.setLayoutData(javaEmulatorGirdData);
		
		// symetric swapping
		javaEmulatorSymSwapLabel = new Label(javaEmulatorGroup,SWT.NONE);
		javaEmulatorSymSwapLabel.setText(BidiFormatConfigurationPlugin.getResourceString("SystemContents.SymmetricSwapping_Label"));
		// Like the first row of the attribute group, this empty FormData pins the label to the
		// top-left of the emulator group.
		javaEmulatorSymSwapLabel.setLayoutData(javaEmulatorData);
		
		//	now for the field
		javaEmulatorSymmetricSwapping = new Combo(javaEmulatorGroup, SWT.READ_ONLY);
		// Reuses the same resource keys as the attribute group's swapping combo, so both lists
		// show identical captions and choices.
		javaEmulatorSymmetricSwapping.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.SymmetricSwapping_Yes_option"));
		javaEmulatorSymmetricSwapping.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.SymmetricSwapping_No_option"));
		javaEmulatorData = new FormData();
		javaEmulatorData.left = new FormAttachment(58, 0);
		javaEmulatorData.right = new FormAttachment(101,0);
		javaEmulatorSymmetricSwapping.setLayoutData(javaEmulatorData);

		// numeric swapping
		javaEmulatorNumSwapLabel = new Label(javaEmulatorGroup,SWT.NONE);
		javaEmulatorNumSwapLabel.setText(BidiFormatConfigurationPlugin.getResourceString("SystemContents.NumericSwapping_Label"));
		javaEmulatorData = new FormData();
		// Only two rows here, so the second starts halfway down the group at 50 percent.
		javaEmulatorData.top = new FormAttachment(50, 0);
		javaEmulatorNumSwapLabel.setLayoutData(javaEmulatorData);
		
		//	now for the field
		javaEmulatorNumericSwapping = new Combo(javaEmulatorGroup, SWT.READ_ONLY);
		// Yes is index 0 and No index 1, matching the order of the symmetric swapping combo above.
		javaEmulatorNumericSwapping.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.NumericSwapping_Yes_option"));
		javaEmulatorNumericSwapping.add(BidiFormatConfigurationPlugin.getResourceString("SystemContents.NumericSwapping_No_option"));
		javaEmulatorData = new FormData();
		javaEmulatorData.left = new FormAttachment(58, 0);
		javaEmulatorData.right = new FormAttachment(101,0);
		javaEmulatorData.top = new FormAttachment(50,0);
		javaEmulatorNumericSwapping.setLayoutData(javaEmulatorData);
	}

	/**
	 * @return Returns the attributeGroup.
	 */
	public Group getAttributeGroup() {
		// Returns the live widget built in prepareComposite, not a copy.
		return attributeGroup;
	}
	/**
	 * @return Returns the javaEmulatorGroup.
	 */
	public Group getjavaEmulatorGroup() {
		return javaEmulatorGroup;
	}	
	/**
	 * @return Returns the encoding.
	 */
	public Combo getEncoding() {
		return encoding;
	}
	/**
	 * @return Returns the symmetricSwapping.
	 */
	public Combo getSymmetricSwapping() {
		return symmetricSwapping;
	}
	/**
	 * @return Returns the textOrientation.
	 */
	public Combo getTextOrientation() {
		return textOrientation;
	}
	/**
	 * @return Returns the numerals.
	 */
	public Combo getNumerals() {
		return numerals;
	}
	/**
	 * @return Returns the orderingScheme.
	 */
	public Combo getOrderingScheme() {
		return orderingScheme;
	}
	/**
	 * @return Returns the javaEmulatorSymmetricSwapping.
	 */
	public Combo getjavaEmulatorSymmetricSwapping() {
		return javaEmulatorSymmetricSwapping;
	}
	/**
	 * @return Returns the javaEmulatorNumericSwapping.
	 */
	public Combo getjavaEmulatorNumericSwapping() {
		return javaEmulatorNumericSwapping;
	}
	/**
	 * @param attributeGroup The attributeGroup to set.
	 */
	public void setAttributeGroup(Group attributeGroup) {
		// Only swaps the reference; the group created in prepareComposite stays in the parent and
		// is neither disposed nor laid out again.
		this.attributeGroup = attributeGroup;
	}
	/**
	 * @param javaEmulatorGroup The javaEmulatorGroup to set.
	 */
	public void setjavaEmulatorGroup(Group javaEmulatorGroup) {
		this.javaEmulatorGroup = javaEmulatorGroup;
	}	
	/**
	 * @param encoding The encoding to set.
	 */
	public void setEncoding(Combo encoding) {
		// Replaces only the field, so getEncoding and setBackground act on the new combo while the
		// original stays on screen.
		this.encoding = encoding;
	}
	/**
	 * @param symmetricSwapping The symmetricSwapping to set.
	 */
	public void setSymmetricSwapping(Combo symmetricSwapping) {
		this.symmetricSwapping = symmetricSwapping;
	}
	/**
	 * @param textOrientation The textOrientation to set.
	 */
	public void setTextOrientation(Combo textOrientation) {
		this.textOrientation = textOrientation;
	}
	/**
	 * @param numerals The numerals to set.
	 */
	public void setNumerals(Combo numerals) {
		this.numerals = numerals;
	}
	/**
	 * @param orderingScheme The orderingScheme to set.
	 */
	public void setOrderingScheme(Combo orderingScheme) {
		this.orderingScheme = orderingScheme;
	}
	/**
	 * @param javaEmulatorSymmetricSwapping The javaEmulatorSymmetricSwapping to set.
	 */
	public void setjavaEmulatorSymmetricSwapping(Combo javaEmulatorSymmetricSwapping) {
		this.javaEmulatorSymmetricSwapping = javaEmulatorSymmetricSwapping;
	}
	/**
	 * @param javaEmulatorNumericSwapping The javaEmulatorNumericSwapping to set.
	 */
	public void setjavaEmulatorNumericSwapping(Combo javaEmulatorNumericSwapping) {
		// Any Combo passed here must not be null, since setBackground calls into it without a
		// check.
		this.javaEmulatorNumericSwapping = javaEmulatorNumericSwapping;
	}
	
	/**
	 * Applies one colour to all sixteen widgets held in the fields: seven combos, seven labels and
	 * both groups; passing null restores each widget's default background, as SWT defines.
	 */
	public void setBackground(Color c){
		orderingScheme.setBackground(c);
		textOrientation.setBackground(c);
		symmetricSwapping.setBackground(c);
		numerals.setBackground(c);
		encoding.setBackground(c);
		javaEmulatorSymmetricSwapping.setBackground(c);
		javaEmulatorNumericSwapping.setBackground(c);
		
		// Labels are coloured as well so their text areas match the group behind them instead of
		// keeping the platform default.
		orderingSchemeLabel.setBackground(c);
		orientationLabel.setBackground(c);
		swappingLabel.setBackground(c);
		numeralsLabel.setBackground(c);
		encodingLabel.setBackground(c);
		javaEmulatorSymSwapLabel.setBackground(c);
		javaEmulatorNumSwapLabel.setBackground(c);
		
		// Groups are coloured last; the parent composite itself is not touched, so any area
		// outside the groups keeps its own colour.
		attributeGroup.setBackground(c);
		javaEmulatorGroup.setBackground(c);
	}

}
