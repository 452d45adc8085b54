/*
 * Builds a wizard page holding a ConversionOptions composite of six combos, presets a selection in
 * each, and keeps the page's error message and complete flag in step with them. createControl
 * creates the composite, sets the presets, attaches a modify listener to every combo that reruns
 * validate, and then runs validate once itself. validate walks the combos in a fixed order and
 * reports the first one with nothing selected, and updateStatus turns that result into the message
 * and flag. The public getters hand the composite's controls to the rest of the wizard.
 */
package com.ibm.bdtools.BidiConversionTable.wizards;

import com.ibm.bdtools.BidiConversionTable.BidiConversionTablePlugin;
import com.ibm.bdtools.BidiConversionTable.common.ConversionOptions;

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

public class BidiConversionTableWizardConversionOptionsPage extends WizardPage {
	
	private ISelection selection;
	/**
	 * Created in createControl and null until then, so every getter below throws
	 * NullPointerException if called before the page's control exists.
	 */
	private ConversionOptions conversionOptions;
	
	public BidiConversionTableWizardConversionOptionsPage(ISelection selection) {
		super("wizardPage"); //$NON-NLS-1$
		setTitle(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardConversionOptionsPage.Conversion_Options_Title")); //$NON-NLS-1$
		setDescription(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardConversionOptionsPage.Conversion_Options_Description")); //$NON-NLS-1$
		this.selection = selection;
	}

	public void createControl(Composite parent) {
		
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);

		layout.numColumns = 1;

		// Construct the conversion options control for this wizard
		conversionOptions = new ConversionOptions(container, SWT.NULL);
		
		// Preset indexes into each combo's items; which option an index names depends on the item
		// order ConversionOptions uses. They are set before any listener is attached, so they do
		// not fire validate.
		conversionOptions.getLamAlef().select(3);
		conversionOptions.getSeenTail().select(1);
		conversionOptions.getYehHamza().select(1);
		conversionOptions.getTashkeel().select(3);
		conversionOptions.getRoundTrip().select(1);
		conversionOptions.getWordBreak().select(1);
		
		getLamAlef().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
        });
		
		getSeenTail().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
        });
		
		getYehHamza().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
        });
	
		getTashkeel().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
        });
	
		getWordBreak().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
        });
	
		getRoundTrip().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
        });
		
		initialize();
		// Needed because the presets were made before the listeners existed; without it the
		// complete flag would stay at WizardPage's default instead of reflecting the presets.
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
	 * Checks LamAlef, SeenTail, YehHamza, Tashkeel, WordBreak and RoundTrip in that order and
	 * stops at the first whose selection index is -1, meaning nothing is selected. For example,
	 * with Tashkeel and RoundTrip both empty, only the Tashkeel message is shown and the page
	 * stays incomplete.
	 */
	private void validate() {
		if(conversionOptions.getLamAlef().getSelectionIndex()==-1) {
			updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardConversionOptionsPage.Specify_LamAlef_MSG")); //$NON-NLS-1$
			return;
		}
		if(conversionOptions.getSeenTail().getSelectionIndex()==-1) {
			updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardConversionOptionsPage.Specify_SeenTail_MSG")); //$NON-NLS-1$
			return;
		}
		if(conversionOptions.getYehHamza().getSelectionIndex()==-1) {
			updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardConversionOptionsPage.Specify_YehHamza_MSG")); //$NON-NLS-1$
			return;
		}
		if(conversionOptions.getTashkeel().getSelectionIndex()==-1) {
			updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardConversionOptionsPage.Specify_Tashkeel_MSG")); //$NON-NLS-1$
			return;
		}
		if(conversionOptions.getWordBreak().getSelectionIndex()==-1) {
			updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardConversionOptionsPage.Specify_WordBreak_MSG")); //$NON-NLS-1$
			return;
		}
		if(conversionOptions.getRoundTrip().getSelectionIndex()==-1) {
			updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardConversionOptionsPage.Specify_BIDIAlgorithm_MSG")); //$NON-NLS-1$
			return;
		}
		
		// everything was okay
		updateStatus(null);   
	}

	/**
	 * A null message clears the error and marks the page complete; any other message is shown and
	 * keeps the page incomplete.
	 */
	private void updateStatus(String message) {
		setErrorMessage(message);
		setPageComplete(message == null);
	}
	
	/**
	 * Each getter returns the matching control of the composite built in createControl.
	 */
	public Group getArabic() {
		return conversionOptions.getArabic();
	}
	
	public Combo getRoundTrip() {
		return conversionOptions.getRoundTrip();
	}

	public Group getGeneral() {
		return conversionOptions.getGeneral();
	}

	public Combo getLamAlef() {
		return conversionOptions.getLamAlef();
	}

	public Combo getSeenTail() {
		return conversionOptions.getSeenTail();
	}

	public Combo getTashkeel() {
		return conversionOptions.getTashkeel();
	}

	public Combo getWordBreak() {
		return conversionOptions.getWordBreak();
	}

	public Combo getYehHamza() {
		return conversionOptions.getYehHamza();
	}
	
}
