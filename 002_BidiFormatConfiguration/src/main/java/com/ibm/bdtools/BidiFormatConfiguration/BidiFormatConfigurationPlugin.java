package com.ibm.bdtools.BidiFormatConfiguration;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in's activator. It also serves the plug-in's strings and images, from its own class
 * loader, so both work inside the workbench and outside a running platform.
 */
public class BidiFormatConfigurationPlugin extends AbstractUIPlugin {

	/**
	 * Loaded once, at class initialization. getBundle throws when the bundle is absent, and then
	 * this class cannot load.
	 */
	private static final ResourceBundle resourceBundle =
		ResourceBundle.getBundle("com.ibm.bdtools.BidiFormatConfiguration.BidiFormatConfigurationPluginResources"); //$NON-NLS-1$

	/**
	 * Returns the string for the key from the plug-in's bundle, or the key itself when it is missing.
	 */
	public static String getResourceString(String key) {
		try {
			return resourceBundle.getString(key);
		} catch (MissingResourceException e) {
			// A missing string comes back as its key, so the page shows that key instead of
			// failing.
			return key;
		}
	}

	/**
	 * Returns an image descriptor for a file inside the plug-in, such as "icons/WizardBig.gif".
	 */
	public static ImageDescriptor createImageDescriptor(String path) {
		// The slash resolves the path from the class loader root, not from this class's package.
		return ImageDescriptor.createFromURL(BidiFormatConfigurationPlugin.class.getResource("/" + path)); //$NON-NLS-1$
	}
}
