/*
 * Supplies the first page of the new-file wizard, a standard workbench file-creation page that
 * shows a localized title and description and starts with the file name new_file.xml.
 */
package com.ibm.bdtools.BidiFormatConfiguration.wizards;

import com.ibm.bdtools.BidiFormatConfiguration.BidiFormatConfigurationPlugin;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

public class BFCWizardGeneralPage extends WizardNewFileCreationPage{

	public BFCWizardGeneralPage(ISelection selection) {
		// The cast requires the selection to be an IStructuredSelection or null, so any other
		// selection type throws ClassCastException here.
		super("wizardPage", (IStructuredSelection) selection);
		setTitle(BidiFormatConfigurationPlugin.getResourceString("BFCWizardGeneralPage1.BIDI_Runtime_Title"));
		setDescription(BidiFormatConfigurationPlugin.getResourceString("BFCWizardGeneralPage1.Bidi_Runtime_description"));
		// BFCWizard.performFinish appends ".xml" only when the name lacks it, so this default is
		// used unchanged.
		setFileName("new_file.xml");
	}
}
