/*
 * Sets up the first wizard page, a standard workbench new-file page, with the plugin's title and
 * description and a suggested name ending in .bct.
 */
package com.ibm.bdtools.BidiConversionTable.wizards;

import com.ibm.bdtools.BidiConversionTable.BidiConversionTablePlugin;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

public class BidiConversionTableWizardGeneralPage extends WizardNewFileCreationPage {
	
	public BidiConversionTableWizardGeneralPage(ISelection selection) {
		// Null passes this cast, but any other ISelection kind throws ClassCastException.
		super("wizardPage", (IStructuredSelection)selection); //$NON-NLS-1$
		setTitle(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardGeneralPage.BIDI_Conversion_Table_Title")); //$NON-NLS-1$
		setDescription(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardGeneralPage.Bidi_ConversionTable_description")); //$NON-NLS-1$
		setFileName("new_file.bct");	 //$NON-NLS-1$
	}
	
}
