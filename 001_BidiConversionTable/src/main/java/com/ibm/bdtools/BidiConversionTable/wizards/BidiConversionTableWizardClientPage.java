/*
 * A wizard page for the client system's settings. It wraps a SystemContents composite of combos,
 * picks default selections (the code page depends on the default locale) and runs validate again
 * whenever any combo's text changes. validate requires a selection in every combo and applies
 * code-page rules to text shaping and numerals. It reports the result through the page's error
 * message and completion flag. The getters hand the combos to the wizard, which reads their text
 * on finish. createControl must run before any getter, because client is null until then.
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

public class BidiConversionTableWizardClientPage extends WizardPage 
{

/**
 * Created in createControl, or replaced through setClient; every getter dereferences it.
 */
private SystemContents client;
private ISelection selection;


public BidiConversionTableWizardClientPage(ISelection selection)
{
  super("wizardPage"); //$NON-NLS-1$
  setTitle(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardClientPage.Client_System_settings_Label"));
  setDescription(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardClientPage.Client_Description_MSG"));
  this.selection = selection;
}

/**
 * Defaults are selected first and the listeners attached afterwards. The explicit validate call at
 * the end sets the page status for the defaults.
 */
public void createControl(Composite parent)
{
  Composite container = new Composite(parent, SWT.NONE);
  GridLayout layout = new GridLayout();
  container.setLayout(layout);
  layout.numColumns = 2;
  layout.verticalSpacing = 3;
  layout.horizontalSpacing = 3;

  client = new SystemContents(container, SWT.NONE);
  client.getSystemGroup().setText(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardClientPage.Client_System_properties_Label"));
  client.getAttributeGroup().setText(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizardClientPage.Client_Text_attributes_Label"));
  
  // These select calls assume that SystemContents has filled each combo with at least as many
  // items as the indexes used.
  client.getOrderingScheme().select(0);
  client.getTextOrientation().select(0);
  client.getTextShaping().select(1);
  client.getNumerals().select(0);
  client.getSymmetricSwapping().select(0);
  
  Locale locale = Locale.getDefault(); //Get local information
  // Java uses "iw" for Hebrew, or "he" from Java 17 on, and Hebrew locales get code page index 4
  // as their default.
  if ( locale.getLanguage().equals("iw") || locale.getLanguage().equals("he") ) //get language
  {
    client.getCodePage().select(4);	              
  }
  else
  {
    // With index 5, validate requires text shaping index 1, which the default selected above
    // already meets, so a non-Hebrew locale opens with a complete page.
    client.getCodePage().select(5);
  }

  client.getSystemType().select(0);
  
  // Each of the seven combos runs validate again on any text change, so the status and locked
  // combos follow the current choices.
  getSystemType().addModifyListener(new ModifyListener() 
  {
    public void modifyText(ModifyEvent e) 
    {
      validate();
    }
  });

  getCodePage().addModifyListener(new ModifyListener() 
  {
    public void modifyText(ModifyEvent e) 
    {
      validate();
    }
  });

  getOrderingScheme().addModifyListener(new ModifyListener() 
  {
    public void modifyText(ModifyEvent e) 
    {
     validate();
    }
  });

  getTextShaping().addModifyListener(new ModifyListener() 
  {
    public void modifyText(ModifyEvent e) 
    {
      validate();
    }
  });

  getTextOrientation().addModifyListener(new ModifyListener() 
  {
    public void modifyText(ModifyEvent e) 
    {
     validate();
    }
  });

  getNumerals().addModifyListener(new ModifyListener() 
  {
    public void modifyText(ModifyEvent e) 
    {
      validate();
    }
  });

  getSymmetricSwapping().addModifyListener(new ModifyListener() 
  {
    public void modifyText(ModifyEvent e) 
    {
      validate();
    }
  });

  initialize();
  validate();
  setControl(container);
}


private void initialize() 
{
  if (selection != null && !selection.isEmpty() && selection instanceof IStructuredSelection) 
  {
    IStructuredSelection ssel = (IStructuredSelection) selection;
    if (ssel.size() > 1) 
    {
     return;
    }
    Object obj = ssel.getFirstElement();
    if (obj instanceof IResource) 
    {
     IContainer container;
     if (obj instanceof IContainer)
     {
      container = (IContainer) obj;
	 }
     else 
	 {
      container = ((IResource) obj).getParent();
     }
    }
  }
}


/**
 * Checks run in a fixed order. The first combo with no selection (index -1) sets its message and
 * returns, so only one error shows at a time and the code-page rules run only when every combo has
 * a selection.
 */
private void validate()
{
  if ( client.getSystemType().getSelectionIndex() == -1 )
  {
    updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Specify_SystemType_MSG"));
    return;
  }
  if ( client.getCodePage().getSelectionIndex() == -1 )
  {
    updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Specify_CodePage_MSG"));
    return;
  }
  if ( client.getOrderingScheme().getSelectionIndex() == -1 )
  {
    updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Specify_OrderingScheme_MSG"));
    return;
  }
  if ( client.getTextOrientation().getSelectionIndex() == -1 )
  {
    updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Specify_Orientation_MSG"));
    return;
  }
  if ( client.getTextShaping().getSelectionIndex() == -1 )
  {
    updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Specify_TextShaping_MSG"));
    return;
  }
  if ( client.getNumerals().getSelectionIndex() == -1 )
  {
    updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Specify_Numerals_MSG"));
    return;
  }
  if ( client.getSymmetricSwapping().getSelectionIndex() == -1 )
  {
    updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Specify_SymmetricSwapping_MSG"));
    return;
  }
  
  //Code pages 5 and 6 only allow the text shaping at index 1
  if ( ((client.getCodePage().getSelectionIndex() == 5) || (client.getCodePage().getSelectionIndex() == 6)) &&
       (client.getTextShaping().getSelectionIndex() != 1))
  {
    // This check runs before the forcing block below, so code pages 5 and 6 are never corrected
    // automatically. For example, code page 6 with shaping index 0 leaves the page incomplete
    // until the user picks shaping index 1.
    updateStatus(BidiConversionTablePlugin.getResourceString("BidiConversionTableWizard.Invalid_Shaping_Selection_MSG"));
    return;
  }
  
  //Code pages 1, 2, 4 and 7 force fixed text shaping and numerals
  if ( ((client.getCodePage().getSelectionIndex() == 1) || (client.getCodePage().getSelectionIndex() == 2) ||
        (client.getCodePage().getSelectionIndex() == 4) || (client.getCodePage().getSelectionIndex() == 7) ) )
  {
    // For example, the Hebrew default of code page 4 opens the page with shaping locked at index 1
    // and numerals locked at index 0.
    client.getTextShaping().select(1);
    client.getTextShaping().setEnabled(false);
    client.getNumerals().select(0);
    client.getNumerals().setEnabled(false);
  } 
  else
  {
    // Other code pages unlock both combos but keep whatever selection they already hold.
    client.getTextShaping().setEnabled(true);
    client.getNumerals().setEnabled(true);
  }      
 
  updateStatus(null);
}


/**
 * A null message clears the error and marks the page complete; any other message marks it
 * incomplete.
 */
private void updateStatus(String message)
{
  setErrorMessage(message);
  setPageComplete (message == null);
}


/**
 * This getter and the ones below pass straight through to client, so they work only after
 * createControl or setClient.
 */
public Combo getNumerals()
{
  return client.getNumerals();
}


public Combo getSymmetricSwapping()
{
  return client.getSymmetricSwapping();
}


public Group getSystemGroup()
{
  return client.getSystemGroup();
}


public Combo getSystemType()
{
  return client.getSystemType();
}


public Combo getTextOrientation()
{
  return client.getTextOrientation();
}


public Combo getTextShaping()
{
  return client.getTextShaping();
}


public Combo getOrderingScheme()
{
  return client.getOrderingScheme();
}


public Combo getCodePage()
{
  return client.getCodePage();
}


public Group getAttributeGroup()
{
  return client.getAttributeGroup();
}


public SystemContents getClient()
{
  return client;
}


/**
 * A composite set here gets none of the defaults or listeners that createControl adds.
 */
public void setClient(SystemContents composite)
{
  client = composite;
}

}
