/*
 * Builds the wizard page for the server system's settings from a SystemContents composite: it
 * labels the composite's two groups, presets every combo, picks the starting code page from the
 * default locale, and reruns validate on each combo change. validate first makes sure all seven
 * combos have a selection, then checks that code page and text shaping fit together, and finally
 * locks or unlocks the shaping and numerals combos depending on the code page. updateStatus maps
 * the outcome onto the page's error message and complete flag, and the getters expose the
 * composite's controls.
 */
package com.ibm.bdtools.BidiConversionTable.wizards;

import com.ibm.bdtools.BidiConversionTable.BidiConversionTablePlugin;
import com.ibm.bdtools.BidiConversionTable.common.SystemContents;

import java.util.Locale;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class BidiConversionTableWizardServerPage extends WizardPage {
	
	private ISelection selection;
	/**
	 * Null until createControl runs, and replaceable through setServer; validate and every getter
	 * use whatever this field holds at the time.
	 */
	private SystemContents server;

	public BidiConversionTableWizardServerPage(ISelection selection) {
		super("wizardPage"); //$NON-NLS-1$
		setTitle(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardServerPage.Server_System_settings_title")); //$NON-NLS-1$
		setDescription(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardServerPage.SServerSettings_description")); //$NON-NLS-1$
		this.selection = selection;
	}

	public void createControl(Composite parent) {
		
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 2;
		layout.verticalSpacing = 3;
		layout.horizontalSpacing = 3;
		
		// build the server composite
		server = new SystemContents(container, SWT.NULL);
		server.getSystemGroup().setText(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardServerPage.Server_System_properties_Label")); //$NON-NLS-1$
		server.getAttributeGroup().setText(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardServerPage.Server_Text_attributes_Label")); //$NON-NLS-1$
		
		// Preset indexes set before any listener is attached, so they do not fire validate; what
		// each index names depends on the item order SystemContents uses.
		server.getOrderingScheme().select(1);
		server.getTextOrientation().select(0);
		server.getTextShaping().select(0);
		server.getNumerals().select(0);
		server.getSymmetricSwapping().select(1);
		// Java's Locale reports Hebrew as "iw", or as "he" from Java 17 on. A Hebrew default locale
		// starts on code page index 1, and every other locale starts on index 0.
		Locale locale = Locale.getDefault();
		if (locale.getLanguage().equals("iw") || locale.getLanguage().equals("he")) //$NON-NLS-1$ //$NON-NLS-2$
			server.getCodePage().select(1);
		else 
			server.getCodePage().select(0);
		server.getSystemType().select(1);

		getSystemType().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
        });
		getCodePage().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
        });
		getOrderingScheme().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
        });
		getTextShaping().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
        });
		getTextOrientation().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
        });
		getNumerals().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
        });
		getSymmetricSwapping().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
        });
		

		initialize();
		// Also applies the code page lock to the presets: a Hebrew default locale starts on code
		// page 1, so shaping is forced to 1, numerals to 0, and both are disabled before the page
		// is first shown.
		validate();

		setControl(container);

	}
	
	private void initialize() {
		if (selection!=null && !selection.isEmpty() && selection instanceof IStructuredSelection) {
			IStructuredSelection ssel = (IStructuredSelection)selection;
			if (ssel.size()>1) return;
			Object obj = ssel.getFirstElement();
			if (obj instanceof IResource) {
				IContainer container;
				if (obj instanceof IContainer)
					container = (IContainer)obj;
				else
					container = ((IResource)obj).getParent();
			}
		}
	}
	
	/**
	 * Stops at the first combo, in the order system type, code page, ordering scheme, orientation,
	 * shaping, numerals, symmetric swapping, whose selection index is -1, and shows only that
	 * message.
	 */
	private void validate() {
		if(server.getSystemType().getSelectionIndex()==-1) {
			updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Specify_SystemType_MSG")); //$NON-NLS-1$
			return;
		}
		if(server.getCodePage().getSelectionIndex()==-1) {
			updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Specify_CodePage_MSG")); //$NON-NLS-1$
			return;
		}
		if(server.getOrderingScheme().getSelectionIndex()==-1) {
			updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Specify_OrderingScheme_MSG")); //$NON-NLS-1$
			return;
		}
		if(server.getTextOrientation().getSelectionIndex()==-1) {
			updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Specify_Orientation_MSG")); //$NON-NLS-1$
			return;
		}
		if(server.getTextShaping().getSelectionIndex()==-1) {
			updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Specify_TextShaping_MSG")); //$NON-NLS-1$
			return;
		}
		if(server.getNumerals().getSelectionIndex()==-1) {
			updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Specify_Numerals_MSG")); //$NON-NLS-1$
			return;
		}
		if(server.getSymmetricSwapping().getSelectionIndex()==-1) {
			updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Specify_SymmetricSwapping_MSG")); //$NON-NLS-1$
			return;
		}
		// Code page indexes 5 and 6 accept only shaping index 1. Example: code page 5 with shaping
		// 0 sets the invalid-shaping message and returns, so the lock block below is skipped and
		// both combos keep their current enabled state.
		if( ((server.getCodePage().getSelectionIndex()==5) || (server.getCodePage().getSelectionIndex()==6)) 
					&& (server.getTextShaping().getSelectionIndex()!=1)) {
			updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Invalid_Shaping_Selection_MSG")); //$NON-NLS-1$
			return;
		}
		
		// Reached only when every check above passes. Code page indexes 1, 2, 4 and 7 force
		// shaping to 1 and numerals to 0 and disable both; any other code page re-enables them but
		// leaves their selections as they are.
		if( (server.getCodePage().getSelectionIndex()==1) || (server.getCodePage().getSelectionIndex()==2) || (server.getCodePage().getSelectionIndex()==4) || (server.getCodePage().getSelectionIndex()==7)) {
			server.getTextShaping().select(1);
			server.getTextShaping().setEnabled(false);
			server.getNumerals().select(0);
			server.getNumerals().setEnabled(false);
		}
		else {
			server.getTextShaping().setEnabled(true);
			server.getNumerals().setEnabled(true);
		}
		
		// everything was okay
		updateStatus(null);   
	}

	/**
	 * A null message clears the error and completes the page; any other message is shown and keeps
	 * it incomplete.
	 */
	private void updateStatus(String message) {
		setErrorMessage(message);
		setPageComplete(message == null);
	}
	
	/**
	 * Each getter returns the matching control from the current server composite.
	 */
	public Combo getNumerals() {
		return server.getNumerals();
	}
	
	public Combo getSymmetricSwapping() {
		return server.getSymmetricSwapping();
	}
	
	public Group getSystemGroup() {
		return server.getSystemGroup();
	}
	
	public Combo getSystemType() {
		return server.getSystemType();
	}
	
	public Combo getTextOrientation() {
		return server.getTextOrientation();
	}
	
	public Combo getTextShaping() {
		return server.getTextShaping();
	}
	
	public Combo getOrderingScheme() {
		return server.getOrderingScheme();
	}
	
	public Combo getCodePage() {
		return server.getCodePage();
	}
	
	public Group getAttributeGroup() {
		return server.getAttributeGroup();
	}
	
	public SystemContents getServer() {
		return server;
	}

	/**
	 * The modify listeners attached in createControl stay on the previous composite's combos, so
	 * changes in the new one do not rerun validate by themselves.
	 */
	public void setServer(SystemContents composite) {
		server = composite;
	}
	
}
