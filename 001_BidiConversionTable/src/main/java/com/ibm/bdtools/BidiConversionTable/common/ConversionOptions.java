/*
 * Builds a two-section options panel inside a caller-supplied SWT composite and keeps a field for
 * every control it creates. The constructor runs prepareComposite and then packs the parent.
 * prepareComposite stacks an Arabic-options group and a general-options group in a one-column
 * GridLayout. It fills each group with label and combo rows, positioned by FormAttachment
 * percentages of the group's client area. The getters hand out the live widgets, the setters only
 * swap the stored references, and setBackground walks every stored group, combo and label, so it
 * expects each field to still hold a widget.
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
 * The constructor fills the widget fields once. Nothing here reads a combo's selection, so
 * interpreting the chosen items is left to whoever calls the getters.
 */
public class ConversionOptions  {  
    // conversion options controls
    private Group       general;
    /**
     * Upper group, holding the lamAlef, seenTail, yehHamza and tashkeel rows at 0%, 20%, 40% and
     * 60% of its client height.
     */
    private Group       arabic;
    /**
     * Item indices follow the add order in prepareComposite: going by the resource keys, 0 Near, 1
     * At Begin, 2 At End and 3 Auto.
     */
    private Combo       lamAlef;
    private Combo       seenTail;
    private Combo       yehHamza;
    private Combo       tashkeel;
    private Combo       wordBreak;
    private Combo       roundTrip;
    /**
     * The labels are kept as fields only so setBackground can recolor them; no getter exposes
     * them.
     */
    private Label lamAlefLabel;
    private Label seenTailLabel;
    private Label yehHamzaLabel;
    private Label tashkeelLabel;
    private Label wordBreakLabel;
    private Label roundTripLabel;
    
    /**
     * Constructor
     * @param parent
     * @param style
     */
    public ConversionOptions(Composite parent, int style) {
    	// The widgets must exist before pack, because pack asks the parent for its preferred size,
    	// which the GridLayout derives from the groups' width and height hints.
    	prepareComposite(parent);
    	parent.pack();
    }
    
    /**
     * Contents of ConversionOption Panel
     * @param parent
     */
    private void prepareComposite(Composite parent) {
    	
        // Construct Layouts to use for the different sections
        GridLayout              conversionGridLayout      = new GridLayout();
        // Each group gets its own GridData, because SWT layout data must not be shared between
        // controls; the two instances carry different height hints.
        GridData                groupData                 = new GridData();
        GridData                generalgroupData          = new GridData();
        
        // This spacing applies only between grid columns. The layout keeps GridLayout's default of
        // one column, so the two groups stack top to bottom.
        conversionGridLayout.horizontalSpacing = 60;
        // 500 by 150 pixels is the requested outer size of the Arabic group. The FormAttachment
        // percentages below are fractions of its client area, which is smaller by the group border
        // and the 5-pixel margins.
        groupData.widthHint = 500;
        groupData.heightHint = 150;
        parent.setLayout(conversionGridLayout);
        
        // Arabic conversion section
        FormLayout              arabicFormLayout          = new FormLayout();
        arabicFormLayout.marginHeight = 5;
        arabicFormLayout.marginWidth = 5;
        FormData                arabicFormData            = new FormData();
        arabic = new Group(parent,SWT.NO_RADIO_GROUP);
        arabic.setText(BidiConversionTablePlugin.getResourceString("ConversionOptions.Arabic_Conversion_Options_Label")); //$NON-NLS-1$
        arabic.setLayout(arabicFormLayout);
        arabic.setLayoutData(groupData);
        //Arabic LamAlef Label
        lamAlefLabel = new Label(arabic,SWT.NONE);
        lamAlefLabel.setText(BidiConversionTablePlugin.getResourceString("ConversionOptions.LamAlef_Mode_Label")); //$NON-NLS-1$
        // A FormData with no attachments pins the label to the top-left of the client area, which
        // makes it the first row.
        arabicFormData = new FormData();
        lamAlefLabel.setLayoutData(arabicFormData);

        // Style NONE leaves the combo editable rather than READ_ONLY, so its text can be typed and
        // need not match one of the added items.
        lamAlef = new Combo(arabic,SWT.NONE);
        lamAlef.add(BidiConversionTablePlugin.getResourceString("ConversionOptions.LamAlef_Near_option"));     //$NON-NLS-1$
        lamAlef.add(BidiConversionTablePlugin.getResourceString("ConversionOptions.LamAlef_At_Begin_option"));  //$NON-NLS-1$
        lamAlef.add(BidiConversionTablePlugin.getResourceString("ConversionOptions.LamAlef_At_End_option"));//$NON-NLS-1$
        lamAlef.add(BidiConversionTablePlugin.getResourceString("ConversionOptions.LamAlef_Auto_option"));  //$NON-NLS-1$
        arabicFormData = new FormData();
        // Every combo in this panel spans from 47% plus 8 pixels to 80% of the group's client
        // width. For a 480-pixel client area that is x = 225.6 + 8 ≈ 234 to x = 384.
        arabicFormData.left = new FormAttachment(47,8);
        arabicFormData.right = new FormAttachment(80,0);
        lamAlef.setLayoutData(arabicFormData);
        
        //Arabic SeenTail Label
        seenTailLabel = new Label(arabic,SWT.NONE);
        seenTailLabel.setText(BidiConversionTablePlugin.getResourceString("ConversionOptions.SeenTail_Mode_Label")); //$NON-NLS-1$
        arabicFormData = new FormData();
        // Row two sits at 20% of the client height plus 2 pixels; with a 130-pixel client height
        // that is y = 28. The matching combo uses the same top, so the label and combo line up.
        arabicFormData.top = new  FormAttachment( 20, 2); 
        seenTailLabel.setLayoutData(arabicFormData);

        seenTail = new Combo(arabic,SWT.NONE);
        seenTail.add(BidiConversionTablePlugin.getResourceString("ConversionOptions.SeenTail_Near_option")); //$NON-NLS-1$
        seenTail.add(BidiConversionTablePlugin.getResourceString("ConversionOptions.SeenTail_Auto_option"));  //$NON-NLS-1$
        arabicFormData = new FormData();
        arabicFormData.left = new FormAttachment(47,8);
        arabicFormData.right = new FormAttachment(80,0);
        arabicFormData.top = new  FormAttachment( 20, 2); 
        seenTail.setLayoutData(arabicFormData);
        
        //Arabic YehHamza Label
        yehHamzaLabel = new Label(arabic,SWT.NONE);
        yehHamzaLabel.setText(BidiConversionTablePlugin.getResourceString("ConversionOptions.YehHamza_Mode_Label")); //$NON-NLS-1$
        arabicFormData = new FormData();
        arabicFormData.top = new  FormAttachment( 40, 2); 
        yehHamzaLabel.setLayoutData(arabicFormData);

        yehHamza = new Combo(arabic,SWT.NONE);
        yehHamza.add(BidiConversionTablePlugin.getResourceString("ConversionOptions.YehHamza_Near_option")); //$NON-NLS-1$
        yehHamza.add(BidiConversionTablePlugin.getResourceString("ConversionOptions.YehHamza_Auto_option"));  //$NON-NLS-1$
        arabicFormData = new FormData();
        arabicFormData.left = new FormAttachment(47,8);
        arabicFormData.right = new FormAttachment(80,0);
        arabicFormData.top = new  FormAttachment( 40, 2);
        yehHamza.setLayoutData(arabicFormData);

        //Arabic Tashkeel Label
        tashkeelLabel = new Label(arabic,SWT.NONE);
        tashkeelLabel.setText(BidiConversionTablePlugin.getResourceString("ConversionOptions.Tashkeel_Mode_Label")); //$NON-NLS-1$
        arabicFormData = new FormData();
        arabicFormData.top = new  FormAttachment( 60, 2); 
        tashkeelLabel.setLayoutData(arabicFormData);

        tashkeel = new Combo(arabic,SWT.NONE);
        // Indices by add order: 0 Keep, 1 At Begin, 2 At End, 3 Auto.
        tashkeel.add(BidiConversionTablePlugin.getResourceString("ConversionOptions.Tashkeel_Keep_option"));     //$NON-NLS-1$
        tashkeel.add(BidiConversionTablePlugin.getResourceString("ConversionOptions.Tashkeel_At_Begin_option"));  //$NON-NLS-1$
        tashkeel.add(BidiConversionTablePlugin.getResourceString("ConversionOptions.Tashkeel_At_End_option"));    //$NON-NLS-1$
        tashkeel.add(BidiConversionTablePlugin.getResourceString("ConversionOptions.Tashkeel_Auto_option"));      //$NON-NLS-1$
        arabicFormData = new FormData();
        arabicFormData.left = new FormAttachment(47,8);
        arabicFormData.right = new FormAttachment(80, 0);
        arabicFormData.top = new  FormAttachment( 60, 2); 
        tashkeel.setLayoutData(arabicFormData);
        
        //General Conversion section
        FormData                generalFormData;
        // The general group reuses the Arabic group's FormLayout instance, so both get 5-pixel
        // margins, and changing that object's margins affects both groups.
        general = new Group(parent,SWT.NO_RADIO_GROUP);
        general.setText(BidiConversionTablePlugin.getResourceString("ConversionOptions.General_Conversion_Options_Label")); //$NON-NLS-1$
        // Shorter than the Arabic group because it holds two rows, placed at 10% and 60% of its
        // client height rather than every 20%.
        generalgroupData.heightHint = 70;
        generalgroupData.widthHint = 500;
        general.setLayoutData(generalgroupData);
        general.setLayout(arabicFormLayout);

        //General Word Break Label
        wordBreakLabel = new Label(general,SWT.NONE);
        wordBreakLabel.setText(BidiConversionTablePlugin.getResourceString("ConversionOptions.WordBreak_Mode_Label")); //$NON-NLS-1$
        generalFormData = new FormData();
        generalFormData.top = new FormAttachment(10, 0); 
        wordBreakLabel.setLayoutData(generalFormData);
        
        wordBreak = new Combo(general,SWT.NONE);
        wordBreak.add(BidiConversionTablePlugin.getResourceString("ConversionOptions.WordBreak_On_option"));   //$NON-NLS-1$
        wordBreak.add(BidiConversionTablePlugin.getResourceString("ConversionOptions.WordBreak_Off_option"));  //$NON-NLS-1$
        generalFormData = new FormData();
        generalFormData.top = new FormAttachment(10, 0); 
        generalFormData.left = new FormAttachment(47,8);
        generalFormData.right = new FormAttachment(80,0);
        wordBreak.setLayoutData(generalFormData);

        //General Round Trip
        roundTripLabel = new Label(general,SWT.NULL);
        roundTripLabel.setText(BidiConversionTablePlugin.getResourceString("ConversionOptions.Round_Trip_Label")); //$NON-NLS-1$
        generalFormData = new FormData();
        generalFormData.top = new  FormAttachment( 60, 0); 
        roundTripLabel.setLayoutData(generalFormData);

        roundTrip = new Combo(general,SWT.NONE);
        roundTrip.add(BidiConversionTablePlugin.getResourceString("ConversionOptions.Round_Trip_On_option"));   //$NON-NLS-1$
        roundTrip.add(BidiConversionTablePlugin.getResourceString("ConversionOptions.Round_Trip_Off_option"));  //$NON-NLS-1$
        generalFormData = new FormData();
        generalFormData.left = new FormAttachment(47,8);
        generalFormData.right = new FormAttachment(80, 0);
        generalFormData.top = new  FormAttachment( 60, 0); 
        roundTrip.setLayoutData(generalFormData);

    	// Sets the same GridLayout object that was installed at the start, so this call leaves the
    	// parent's layout unchanged.
    	parent.setLayout(conversionGridLayout);
       
    }
	/**
	 * Getters return the live widgets, so callers read selections or change items directly on
	 * them.
	 */
	public Group getArabic() {
		return arabic;
	}
	public Combo getRoundTrip() {
		return roundTrip;
	}
	public Group getGeneral() {
		return general;
	}
	public Combo getLamAlef() {
		return lamAlef;
	}
	public Combo getSeenTail() {
		return seenTail;
	}
	public Combo getTashkeel() {
		return tashkeel;
	}
	public Combo getWordBreak() {
		return wordBreak;
	}
	public Combo getYehHamza() {
		return yehHamza;
	}
	/**
	 * Setters only replace the stored reference. The old widget stays in its group and the new one
	 * is not reparented or laid out, but setBackground will color the new one instead.
	 */
	public void setArabic(Group arabic) {
		this.arabic = arabic;
	}
	public void setRoundTrip(Combo roundTrip) {
		this.roundTrip = roundTrip;
	}
	public void setGeneral(Group general) {
		this.general = general;
	}
	public void setLamAlef(Combo lamAlef) {
		this.lamAlef = lamAlef;
	}
	public void setSeenTail(Combo seenTail) {
		this.seenTail = seenTail;
	}
	public void setTashkeel(Combo tashkeel) {
		this.tashkeel = tashkeel;
	}
	public void setWordBreak(Combo wordBreak) {
		this.wordBreak = wordBreak;
	}
	public void setYehHamza(Combo yehHamza) {
		this.yehHamza = yehHamza;
	}
	
	/**
	 * Colors both groups, all six combos and all six labels. Every field must be non-null, so this
	 * must not run after a setter has stored null.
	 */
	public void setBackground(Color c){
		general.setBackground(c);
		arabic.setBackground(c);
		lamAlef.setBackground(c);
		seenTail.setBackground(c);
		yehHamza.setBackground(c);
		tashkeel.setBackground(c);
		wordBreak.setBackground(c);
		roundTrip.setBackground(c);
		
		lamAlefLabel.setBackground(c);
		seenTailLabel.setBackground(c);
		yehHamzaLabel.setBackground(c);
		tashkeelLabel.setBackground(c);
		wordBreakLabel.setBackground(c);
		roundTripLabel.setBackground(c);
	}
}
