package com.ibm.bdtools.BidiFormatConfiguration.wizards;

import com.ibm.bdtools.BidiFormatConfiguration.BidiFormatConfigurationPlugin;
import com.ibm.bdtools.BidiFormatConfiguration.common.SystemContents;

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

public class BFCWizardRuntimePage extends WizardPage {

	private SystemContents  runtime;
	private ISelection selection;
	/**
	 * Constructor for BFCWizardRuntimePage.
	 * @param selection the current workbench selection
	 */
	public BFCWizardRuntimePage(ISelection selection) {
		super("wizardPage");
		setTitle(BidiFormatConfigurationPlugin.getResourceString("BFCWizardRuntimePage1.Runtime_System_settings_Label")); //$NON-NLS-1$
		setDescription(BidiFormatConfigurationPlugin.getResourceString("BFCWizardRuntimePage1.Runtime_Description_MSG")); //$NON-NLS-1$
		this.selection = selection;
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 2;
		layout.verticalSpacing = 3;
		layout.horizontalSpacing = 3;
		

		// The composite must be created before the defaults and listeners below, since every
		// getter on this page delegates to it and would throw NullPointerException while runtime
		// is still null.
		runtime = new SystemContents(container, SWT.NONE);
		//set defaults fo rop ,  numeric and orientation , encoding and symmetric swapping
		runtime.getOrderingScheme().select(0);
		runtime.getTextOrientation().select(0);
		runtime.getNumerals().select(0);
		runtime.getSymmetricSwapping().select(0);
		runtime.getjavaEmulatorSymmetricSwapping().select(0);
		runtime.getjavaEmulatorNumericSwapping().select(0);
		Locale   locale  = Locale.getDefault(); 
		// Default encoding index depends on the JVM default locale: 4 when the language code is
		// "iw" or, from Java 17 on, "he", otherwise 5. Both indexes must exist in the encoding
		// combo's item list or the select call leaves the combo without a selection.
		if (locale.getLanguage().equals("iw") || locale.getLanguage().equals("he")) //$NON-NLS-1$ //$NON-NLS-2$
			runtime.getEncoding().select(4);
		else
		runtime.getEncoding().select(5);
		
		// Each listener re-runs validate() so the error message and page completion track edits in
		// any of the seven combos.
		getOrderingScheme().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {	
				validate();
			}
		});
		
	
		getNumerals().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {	
				validate();
			}
		});
		getTextOrientation().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {	
				validate();
			}
		});
		getEncoding().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {	
				validate();
			}
		});
		getSymmetricSwapping().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {	
				validate();
			}
		});
		getjavaEmulatorSymmetricSwapping().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {	
				validate();
			}
		});
		getjavaEmulatorNumericSwapping().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {	
				validate();
			}
		});
		// Runs after the listeners are attached, so the first validate() reflects the defaults
		// chosen above and the page starts complete if all required combos have an entry selected.
		initialize();
		validate();
		setControl(container);
	}

	/**
	 * Tests if the current workbench selection is a suitable container to use.
	 */

	private void initialize() {
		// Only a single-element structured selection is examined; multiple or non-structured
		// selections are ignored. The chosen container is computed but not stored in any field.
		if (selection != null && !selection.isEmpty()
				&& selection instanceof IStructuredSelection) {
			IStructuredSelection ssel = (IStructuredSelection) selection;
			if (ssel.size() > 1)
				return;
			Object obj = ssel.getFirstElement();
			if (obj instanceof IResource) {
				IContainer container;
				if (obj instanceof IContainer)
					container = (IContainer) obj;
				else
					container = ((IResource) obj).getParent();	
			}
		}
	}

	/**
	 * Ensures that the required combos have a selection.
	 */

    private void validate() {
      	// Checks stop at the first combo without a selection, so only one error message is shown
      	// at a time, in this order. The two java emulator combos are not checked here, so an empty
      	// selection in them never blocks the page.
      	if (runtime.getOrderingScheme().getSelectionIndex() == -1) {
				updateStatus(BidiFormatConfigurationPlugin.getResourceString("BFCWizard1.Specify_OrderingScheme_MSG")); //$NON-NLS-1$
			return;
		}
      	if (runtime.getTextOrientation().getSelectionIndex() == -1) {
				updateStatus(BidiFormatConfigurationPlugin.getResourceString("BFCWizard1.Specify_Orientation_MSG")); //$NON-NLS-1$
			return;
		}
      	if (runtime.getNumerals().getSelectionIndex() == -1) {
				updateStatus(BidiFormatConfigurationPlugin.getResourceString("BFCWizard1.Specify_Numerals_MSG")); //$NON-NLS-1$
			return;
		}
      	if (runtime.getEncoding().getSelectionIndex() == -1) {
				updateStatus(BidiFormatConfigurationPlugin.getResourceString("BFCWizard1.Specify_Encoding_MSG")); //$NON-NLS-1$
			return;
		}
      	if (runtime.getSymmetricSwapping().getSelectionIndex() == -1) {
				updateStatus(BidiFormatConfigurationPlugin.getResourceString("BFCWizard1.Specify_SymmetricSwapping_MSG")); //$NON-NLS-1$
			return;
		}
       updateStatus(null);
	}

	
	private void updateStatus(String message) {
		setErrorMessage(message);
		// A null message both clears the error and marks the page complete; any message marks it
		// incomplete, which keeps the wizard from advancing.
		setPageComplete(message == null);
	}
	/**
	 * Rerturn the encoding combo
	 * 
	 */
	public Combo getEncoding() {
		return runtime.getEncoding();
	}
	/**
	 * Rerturn the Symmetric swapping combo
	 * 
	 */
	public Combo getSymmetricSwapping() {
		return runtime.getSymmetricSwapping();
	}
	/**
	 * Rerturn the runtime orientation combo
	 * 
	 */
	public Combo getTextOrientation() {
		return runtime.getTextOrientation();
	}
	/**
	 * Rerturn the numbers  combo
	 * 
	 */
	public Combo getNumerals() {
		return runtime.getNumerals();
	}
	/**
	 * Rerturn the ordering scheme combo
	 * 
	 */
	public Combo getOrderingScheme() {
		return runtime.getOrderingScheme();
	}
	
	/**
	 * Rerturn the java emulator symmetric swapping combo
	 * 
	 */
	public Combo getjavaEmulatorSymmetricSwapping() {
		return runtime.getjavaEmulatorSymmetricSwapping();
	}
	/**
	 * Rerturn the java emulator numeric swapping combo
	 * 
	 */
	public Combo getjavaEmulatorNumericSwapping() {
		return runtime.getjavaEmulatorNumericSwapping();
	}
	/**
	 * Rerturn the system attribute group
	 * 
	 */
	public Group getAttributeGroup() {
		return runtime.getAttributeGroup();
	}
	/**
	 * Rerturn the system emulator group
	 * 
	 */
	public Group getjavaEmulatorGroup() {
		return runtime.getjavaEmulatorGroup();
	}
public SystemContents getRuntime() {
	return runtime;
}

/**
 * Replacing the composite does not move the modify listeners or the defaults set in createControl
 * onto the new instance.
 */
public void setRuntime(SystemContents composite) {
	runtime = composite;
}
}
