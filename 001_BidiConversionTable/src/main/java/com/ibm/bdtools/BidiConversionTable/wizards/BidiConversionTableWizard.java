/*
 * Builds a new bidi conversion table file: four wizard pages collect general, client, server and
 * conversion-option settings, and finishing writes them as XML into a ".bct" file in a workspace
 * container, then opens it in an editor. performFinish copies every widget's text into string
 * arrays on the UI thread and runs doFinish through the wizard container with a progress monitor.
 * doFinish resolves the container, refuses to overwrite an existing file, creates the file from
 * openContentStream's XML and queues the editor opening back on the display thread. init stores
 * the selection that addPages passes to each page, so it has to run first. Failures in doFinish
 * travel as a CoreException wrapped in an InvocationTargetException and end in an error dialog.
 */
package com.ibm.bdtools.BidiConversionTable.wizards;

import com.ibm.bdtools.BidiConversionTable.BidiConversionTablePlugin;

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

public class BidiConversionTableWizard extends Wizard implements INewWizard
{


/**
 * Created in addPages and read only by performFinish.
 */
private BidiConversionTableWizardGeneralPage generalPage;
private BidiConversionTableWizardClientPage clientPage;
private BidiConversionTableWizardServerPage serverPage;
private BidiConversionTableWizardConversionOptionsPage conversionOptionsPage;
/**
 * Set by init; each page receives it when addPages builds the pages.
 */
private ISelection selection;


public BidiConversionTableWizard()
{
  setWindowTitle(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.New_Bidi_Conversion_Table_Title"));
  // Needed because performFinish runs its work through getContainer().run, which reports progress
  // to a monitor.
  setNeedsProgressMonitor(true);
}


/**
 * The addPage calls fix the page order: general, client, server, conversion options.
 */
public void addPages()
{
  generalPage = new BidiConversionTableWizardGeneralPage(selection);
  addPage(generalPage);
  clientPage = new BidiConversionTableWizardClientPage(selection);
  addPage(clientPage);
  serverPage = new BidiConversionTableWizardServerPage(selection);
  addPage(serverPage);
  conversionOptionsPage = new BidiConversionTableWizardConversionOptionsPage(selection);
  addPage(conversionOptionsPage);
}


public boolean performFinish()
{
  final String containerName = generalPage.getContainerFullPath().toString();
  final String  fileName;
  // The suffix check is case sensitive: "table" becomes "table.bct", "table.bct" stays as it is,
  // and "table.BCT" becomes "table.BCT.bct".
  if(generalPage.getFileName().endsWith(".bct"))
  {
    fileName = generalPage.getFileName();
  }
  else
  {
    fileName = generalPage.getFileName() + ".bct";
  }
  
  // Widget text is read here, before the operation runs on a forked thread that cannot touch SWT
  // controls. The index order must match the positions that openContentStream reads.
  final String[] clientValues = new String[7];
  clientValues[0] = clientPage.getSystemType().getText(); //systemType
  clientValues[1] = clientPage.getCodePage().getText(); //codePage
  clientValues[2] = clientPage.getOrderingScheme().getText(); //orderingScheme
  clientValues[3] = clientPage.getTextOrientation().getText(); //textOrientation
  clientValues[4] = clientPage.getSymmetricSwapping().getText(); //symmetricSwapping
  clientValues[5] = clientPage.getTextShaping().getText(); //textShaping
  clientValues[6] = clientPage.getNumerals().getText(); //numerals

  final String[] serverValues = new String[7];
  serverValues[0] = serverPage.getSystemType().getText(); // systemType
  serverValues[1] = serverPage.getCodePage().getText(); // codePage
  serverValues[2] = serverPage.getOrderingScheme().getText(); // orderingScheme
  serverValues[3] = serverPage.getTextOrientation().getText(); // textOrientation
  serverValues[4] = serverPage.getSymmetricSwapping().getText(); // symmetricSwapping
  serverValues[5] = serverPage.getTextShaping().getText(); // textShaping
  serverValues[6] = serverPage.getNumerals().getText(); // numerals

  // Indexes 0 to 3 go into the ArabicOptions element; 4 and 5 become WordBreak and RoundTrip.
  final String[] conversionValues = new String[6];
  conversionValues[0] = conversionOptionsPage.getLamAlef().getText(); // lamAlef    
  conversionValues[1] = conversionOptionsPage.getSeenTail().getText(); //seentail
  conversionValues[2] = conversionOptionsPage.getYehHamza().getText(); //yehhamza
  conversionValues[3] = conversionOptionsPage.getTashkeel().getText(); //tashkeel
  conversionValues[4] = conversionOptionsPage.getWordBreak().getText(); //word break
  conversionValues[5] = conversionOptionsPage.getRoundTrip().getText(); //round trip
    
  
  // run may only throw InvocationTargetException or InterruptedException, so a CoreException from
  // doFinish is wrapped. The finally block calls monitor.done even when doFinish fails.
  IRunnableWithProgress op = new IRunnableWithProgress()
  {
   public void run(IProgressMonitor monitor) throws InvocationTargetException
   {
    try
    {
      doFinish(containerName, fileName, clientValues, serverValues, conversionValues, monitor);
    }
    catch(CoreException e)
    {
     throw new InvocationTargetException(e);
    }
    finally
    {
     monitor.done();
    }
   }

  };
  
  try
  {
    // fork true runs op off the UI thread; cancelable false means the user cannot stop it.
    // Returning false on any failure keeps the wizard open.
    getContainer().run(true, false, op);
  }
  catch(InterruptedException e1)
  {
   return false;
  }
  catch(InvocationTargetException e1)
  {
   // Unwraps the original exception so the dialog shows its message, for example the "already
   // exists" text built in doFinish.
   Throwable realException = e1.getTargetException();
   MessageDialog.openError(getShell(),
	                       BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Error"),
	                       realException.getMessage());
   return false;
  }
  return true;
}


/**
 * Reports two units of work: one once the file is created, one once the editor opening has been
 * queued.
 */
private void doFinish(String containerName, String fileName, String[] clientValues, String[] serverValues, String[] conversionValues, IProgressMonitor monitor) 
                     throws CoreException
{
   monitor.beginTask(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Creating") + fileName, 2);
   IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
   IResource resource = root.findMember(new Path(containerName));
   // findMember returns null when nothing exists at the path, and a file at that path is rejected
   // as well. throwCoreException always throws, so the cast below is reached only with an existing
   // container.
   if(resource == null || !resource.exists() || !(resource instanceof IContainer))
   {
    throwCoreException(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Container")
	                                    + containerName
	                                    + BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.IsNotHere"));
   }
   final IContainer container = (IContainer) resource;
   // getFile only makes a handle; nothing exists on disk until file.create runs.
   final IFile file = container.getFile(new Path(fileName));
   try
   {
     InputStream stream = openContentStream(clientValues, serverValues, conversionValues);
     // An existing file is never overwritten; the message joins the container and file names with
     // a backslash.
     if ( file.exists() )
     {
       throwCoreException(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.File")
		                                   + containerName + "\\" + fileName
		                                   + BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Already_exists"));
     }
     else
     {
       file.create(stream, true, monitor);
     }
     stream.close();
    }
    catch (IOException e)
    {
     //Do nothing
    }
  monitor.worked(1);
  monitor.setTaskName(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Opening_file_for_editing"));
  // doFinish runs on the forked thread, so the workbench lookup and editor opening are posted to
  // the display thread. A PartInitException is ignored, and the wizard still returns true.
  getShell().getDisplay().asyncExec(new Runnable()
  {
   public void run()
   {
    IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
    try
    {
      IDE.openEditor(page, file, true);
    }
    catch (PartInitException e) 
    {
     //Do nothing
    }
   }
  });
  monitor.worked(1);
}


/**
 * Builds the whole document as one string. Each array value is inserted exactly as given at a
 * fixed index, and element text is padded with one space on each side, e.g. "<Numerals> X
 * </Numerals>". The method is static and public, so it needs no wizard instance.
 */
public static InputStream openContentStream(String[] clientValues, String[] serverValues, String[] conversionValues)
{
  String xml = "<?xml version=\"1.0\" encoding =\"UTF-8\"?>\n"; //XML tag
  xml += "<!-- Bidi Conversion Table -->\n"; //Comment tag
  xml += "<BidiTable>\n"; //BidiTable tag
  xml += "<!-- 1) Client attributes :-->\n"; // Client attributes :
  xml += "\t<Client Type=\"" + clientValues[0] + "\" "; //System Type for Client tag
  xml += "CodePage=\"" + clientValues[1] + "\">\n"; //CodePage  for Client tag
  xml += "\t\t<TextAttributes>\n"; //TextAttributes tag
  xml += "\t\t\t<OrderingScheme> " + clientValues[2] + " </OrderingScheme>\n"; //OrderingScheme
  xml += "\t\t\t<TextOrientation> " + clientValues[3] + " </TextOrientation>\n"; //TextOrientation
  xml += "\t\t\t<SymmetricSwapping> " + clientValues[4] + " </SymmetricSwapping>\n"; //Symmetric Swapping
  xml += "\t\t\t<TextShaping> " + clientValues[5] + " </TextShaping>\n"; //Text Shaping
  xml += "\t\t\t<Numerals> " + clientValues[6] + " </Numerals>\n"; //Numerals
  xml += "\t\t</TextAttributes>\n"; //TextAttributes tag
  xml += "\t</Client>\n"; //Client tag
  xml += "<!-- 2) Server attributes :-->\n"; //Server attributes :
  xml += "\t<Server Type=\"" + serverValues[0] + "\" "; //System Type for Server tag
  xml += "CodePage=\"" + serverValues[1] + "\">\n"; //CodePage  for Server tag
  xml += "\t\t<TextAttributes>\n"; //TextAttributes tag
  xml += "\t\t\t<OrderingScheme> " + serverValues[2] + " </OrderingScheme>\n"; //OrderingScheme
  xml += "\t\t\t<TextOrientation> " + serverValues[3] + " </TextOrientation>\n"; //TextOrientation
  xml += "\t\t\t<SymmetricSwapping> " + serverValues[4] + " </SymmetricSwapping>\n"; //Symmetric Swapping
  xml += "\t\t\t<TextShaping> " + serverValues[5] + " </TextShaping>\n"; //Text Shaping
  xml += "\t\t\t<Numerals> " + serverValues[6] + " </Numerals>\n"; //Numerals
  xml += "\t\t</TextAttributes>\n"; //TextAttributes tag
  xml += "\t</Server>\n"; //Server tag
  xml += "<!-- 3) Conversion Options :-->\n"; // Conversion Options
  xml += "\t<ConversionOptions>\n"; //ConversionOptions tag
  xml += "\t\t<ArabicOptions>\n"; // ArabicOptions tag
  xml += "\t\t\t<LamAlef> " + conversionValues[0] + " </LamAlef>\n"; //LamAlef
  xml += "\t\t\t<SeenTail> " + conversionValues[1] + " </SeenTail>\n"; //SeenTail
  xml += "\t\t\t<YehHamza> " + conversionValues[2] + " </YehHamza>\n"; //YehHamza
  xml += "\t\t\t<Tashkeel> " + conversionValues[3] + " </Tashkeel>\n"; //Tashkeel
  xml += "\t\t</ArabicOptions>\n"; //ArabicOptions tag
  xml += "\t\t<WordBreak> " + conversionValues[4] + " </WordBreak>\n"; //WordBreak
  xml += "\t\t<RoundTrip> " + conversionValues[5] + " </RoundTrip>\n"; //RoundTrip
  xml += "\t</ConversionOptions>\n"; // ConversionOptions tag
  xml += "</BidiTable>\n"; //BidiTable tag
  return new ByteArrayInputStream(xml.getBytes());
}


/**
 * Always throws: ERROR severity, plug-in id "BidiConversionTable", status code IStatus.OK, and no
 * nested exception.
 */
private void throwCoreException(String message) throws CoreException
{
  IStatus status =
  new Status(IStatus.ERROR, "BidiConversionTable", IStatus.OK, message, null);
  throw new CoreException(status);
}


/**
 * If the banner image cannot be loaded, the exception is swallowed and the wizard opens without
 * it.
 */
public void init(IWorkbench workbench, IStructuredSelection selection)
{
  this.selection = selection;
  try
  {
    setDefaultPageImageDescriptor(BidiConversionTablePlugin.createImageDescriptor("icons/WizardBig.gif")); 
  } 
  catch(Exception e) 
  {
   //Do nothing
  }
}

}
