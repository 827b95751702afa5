package com.zirius.gui.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

/** Stand-in for the ERP's icon store: icons from the classpath, file-type icons from the look and feel. */
public class ZiriusIcons {

    public static Icon getIcon(final String path) {
        return new ImageIcon(ZiriusIcons.class.getClassLoader().getResource(path));
    }

    public static Icon getExternalFileTypeIcon(final String extension, final boolean large) {
        return UIManager.getIcon("FileView.fileIcon");
    }
}
