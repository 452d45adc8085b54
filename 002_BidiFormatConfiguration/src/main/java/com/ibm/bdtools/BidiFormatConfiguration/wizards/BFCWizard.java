package com.ibm.bdtools.BidiFormatConfiguration.wizards;

import com.ibm.bdtools.BidiFormatConfiguration.BidiFormatConfigurationPlugin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * This is a sample new wizard. Its role is to create a new file  resource in the provided container.
 * If the container resource (a folder or a project) is selected in the workspace 
 * when the wizard is opened, it will accept it as the target container. The wizard creates one file with the extension
 * "xml" on click of finish
 */

public class BFCWizard extends Wizard implements INewWizard {
	private BFCWizardGeneralPage generalPage;
	private BFCWizardRuntimePage runtimePage;
	private ISelection selection;

	/**
	 * Constructor for bfcWizard.
	 */
	public BFCWizard() {
		super();
		setWindowTitle(BidiFormatConfigurationPlugin.getResourceString("BFCWizard1.New_Bidi_Runtime_Title"));
		setNeedsProgressMonitor(true);
	}
	
	/**
	 * Set the wizard pages
	 */
	public void addPages() {
		generalPage = new BFCWizardGeneralPage(selection);
		addPage(generalPage);
		runtimePage = new BFCWizardRuntimePage(selection);
		addPage(runtimePage);
	}

	/**
	 * This method is called when 'Finish' button is pressed in
	 * the wizard. We will create an operation and run it
	 * using wizard as execution context.
	 */
	public boolean performFinish() {
		
		// Every field is read here, on the UI thread, before the runnable starts; the worker
		// thread must not touch the widgets.
		final String containerName = generalPage.getContainerFullPath().toString();
				
		final String fileName;
		// The ".xml" suffix check is case-sensitive, so a name ending in "Data.XML" becomes
		// "Data.XML.xml".
		if (generalPage.getFileName().endsWith(".xml")){
			fileName = generalPage.getFileName();
		}
		else {
			fileName = generalPage.getFileName() + ".xml";
		}

		/**
		 * The user sees localized option texts, but the runtime file needs fixed values.
		 * For this purpose, the following conversion is performed
		 * Ordering Scheme first
		 */
		final String orderingSchemeValue = runtimePage.getOrderingScheme().getText().equalsIgnoreCase(BidiFormatConfigurationPlugin.getResourceString("SystemContents.OrderingScheme_Visual_option"))?"Visual":"Implicit";
		
		//Text Orientation
		final String textOrientationValue = runtimePage.getTextOrientation().getText().equalsIgnoreCase(BidiFormatConfigurationPlugin.getResourceString("SystemContents.TextOrientation_RTL_option"))?"RTL":"LTR";
		
		// Symmetric Swapping
		final String symmetricSwappingValue = runtimePage.getSymmetricSwapping().getText().equalsIgnoreCase(BidiFormatConfigurationPlugin.getResourceString("SystemContents.SymmetricSwapping_No_option"))?"No":"Yes";
		
		// Numerals needs three conditions to decide its value
		final String numeralsValue;
		// Any text that matches none of the three localized options, including a changed
		// translation, falls back to "Nominal"; the other choices fall back in the same way to
		// "Implicit", "LTR" and "Yes".
		if ( runtimePage.getNumerals().getText().equalsIgnoreCase(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Numerals_National_option")) ) {
			numeralsValue = "National";
		} else if ( runtimePage.getNumerals().getText().equalsIgnoreCase(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Numerals_Contextual_option")) ) {
			numeralsValue = "Contextual";
		} else if ( runtimePage.getNumerals().getText().equalsIgnoreCase(BidiFormatConfigurationPlugin.getResourceString("SystemContents.Numerals_Any_option")) ) {
			numeralsValue = "Any";
		} else {
			numeralsValue = "Nominal";
		}		
		
		// Encoding 
		final String encodingValue = runtimePage.getEncoding().getText();
		
		// Java Emulator Symmetric Swapping
		final String javaEmulatorSymmetricSwappingValue = runtimePage.getjavaEmulatorSymmetricSwapping().getText().equalsIgnoreCase(BidiFormatConfigurationPlugin.getResourceString("SystemContents.SymmetricSwapping_No_option"))?"No":"Yes";
		
		// Java Emulator Numeric Swapping
		final String javaEmulatorNumericSwappingValue = runtimePage.getjavaEmulatorNumericSwapping().getText().equalsIgnoreCase(BidiFormatConfigurationPlugin.getResourceString("SystemContents.NumericSwapping_No_option"))?"No":"Yes";	
		
		/**
		 * Those values will be stored in an array in order to be used outside
		 * the current local function in "openContentStream" method.
		 */
		final String[] runtimeValues = { orderingSchemeValue, textOrientationValue,
										symmetricSwappingValue, numeralsValue, encodingValue,
										javaEmulatorSymmetricSwappingValue, javaEmulatorNumericSwappingValue };
		
		// doFinish wraps CoreException in InvocationTargetException so its message reaches the
		// error dialog in performFinish.
		IRunnableWithProgress op = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException {
				try {
					doFinish(containerName, fileName, runtimeValues, monitor);
				} catch (CoreException e) {
					throw new InvocationTargetException(e);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// The first argument forks the work off the UI thread, and the second makes it not
			// cancelable.
			getContainer().run(true, false, op);
		} catch (InterruptedException e) {
			return false;
		} catch (InvocationTargetException e) {
			Throwable realException = e.getTargetException();
			MessageDialog.openError(getShell(), BidiFormatConfigurationPlugin.getResourceString("BFCWizard1.Error"), realException.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * The worker method. It will find the container, create the
	 * file (failing if it already exists), and open
	 * the editor on the newly created file.
	 */
	private void doFinish(String containerName, String fileName, String[] runtimeValues, IProgressMonitor monitor) throws CoreException {
		
		// create a sample file
		monitor.beginTask(BidiFormatConfigurationPlugin.getResourceString("BFCWizard1.Creating") + fileName, 2);
		
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		// A missing or non-container resource throws here, so the cast below is only reached for
		// an existing IContainer.
		IResource resource = root.findMember(new Path(containerName));
		
		if (resource == null || !resource.exists() || !(resource instanceof IContainer)) {
			throwCoreException(BidiFormatConfigurationPlugin.getResourceString("BFCWizard1.Container") + containerName + BidiFormatConfigurationPlugin.getResourceString("BFCWizard1.IsNotHere") );
		}

		// get a reference to the actual container to build a file in it
		IContainer container = (IContainer) resource;
		
		// create a local file reference to the future file
		final IFile file = container.getFile(new Path(fileName));
		
		try {
			// Content is built before the existence check, and an existing file causes a
			// CoreException without overwriting it.
			InputStream stream = openContentStream(runtimeValues);
			if (file.exists()) {
				throwCoreException(BidiFormatConfigurationPlugin.getResourceString("BFCWizard1.File") + containerName + "\\" + fileName + BidiFormatConfigurationPlugin.getResourceString("BFCWizard1.Already_exists"));
			} else
				file.create(stream, true, monitor);
			// The stream is not closed when the existence check throws; an IOException from
			// closing is ignored.
			stream.close();
		} catch (IOException e) {
		}
		
		monitor.worked(1);
		monitor.setTaskName(BidiFormatConfigurationPlugin.getResourceString("BFCWizard1.Opening_file_for_editing"));
		// Opening the editor must run on the UI thread, hence asyncExec; a failure to open is
		// ignored, and the file stays created.
		getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				try {
					IDE.openEditor(page, file, true);
				} catch (PartInitException e) {
				}
			}
		});
		
		monitor.worked(1);
	}
	
	/**
	 * There are auto generation of the values in the new automated file
	 * 
	 * @param runtimeValues, in this array there are runtime values taken before 
	 * @return a new file with a special format 
	 */
	public static InputStream openContentStream(String[] runtimeValues) {
		
		// Values are written with a space on each side; the parser trims text, so the spaces are
		// harmless. Encoding text goes in unescaped, so a '<' or '&' typed there would make the
		// file unparsable.
		String contents = "<?xml version=\"1.0\" encoding =\"UTF-8\"?>\n";
	
		contents += "<!-- Bidi Runtime Table -->\n";
		
		// The layout must match RetrieveBidiProperties: TextAttributes must be the first element
		// child of BidiTable, or the parser reads the wrong node.
		contents += "<BidiTable>\n";
		contents += "\t\t<TextAttributes>\n";
		// Array order is fixed: 0 ordering, 1 orientation, 2 swapping, 3 numerals, 4 encoding, 5
		// and 6 the JE values.
		contents += "\t\t\t<OrderingScheme> " + runtimeValues[0] + " </OrderingScheme>\n";
		contents += "\t\t\t<TextOrientation> " + runtimeValues[1] + " </TextOrientation>\n";
		contents += "\t\t\t<SymmetricSwapping> " + runtimeValues[2] + " </SymmetricSwapping>\n";
		contents += "\t\t\t<Numerals> " + runtimeValues[3] + " </Numerals>\n";
		contents += "\t\t\t<Encoding> " + runtimeValues[4] + " </Encoding>\n";
		contents += "\t\t</TextAttributes>\n";
		
		contents += "\t\t<JavaEmulatorConfig>\n";
		contents += "\t\t\t<JE_SymmetricSwapping> " + runtimeValues[5] + " </JE_SymmetricSwapping>\n";
		contents += "\t\t\t<JE_NumericSwapping> " + runtimeValues[6] + " </JE_NumericSwapping>\n";
		contents += "\t\t</JavaEmulatorConfig>\n";
		
		contents += "</BidiTable>\n";
		
		// getBytes uses the platform default charset while the header declares UTF-8; the two
		// match only for ASCII content.
		return new ByteArrayInputStream(contents.getBytes());
	}

	private void throwCoreException(String message) throws CoreException {
		// The plug-in id string is used as is, and the status code is OK even though the severity
		// is ERROR.
		IStatus status = new Status(IStatus.ERROR, "BidiRuntime", IStatus.OK, message, null);
		throw new CoreException(status);
	}

	/**
	 * We will accept the selection in the workbench to see if
	 * we can initialize from it.
	 * 
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */	
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.selection = selection;
		
		//Image shown on the wizard pages
		try {
			// A missing image only leaves the pages without an image; the error is ignored.
			setDefaultPageImageDescriptor(BidiFormatConfigurationPlugin.createImageDescriptor("icons/WizardBig.gif"));
		} catch (Exception e) {}
	}
}
