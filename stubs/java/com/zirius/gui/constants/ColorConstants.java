package com.zirius.gui.constants;

import java.awt.Color;

/** Stand-in for the ERP's colour constants: the table's background and its odd band. */
public class ColorConstants {

    public static final Color TABLE_BACKGROUND_COLOR = Color.WHITE;
    public static final Color TABLE_ROW_ODD_BACKGROUND_COLOR = new Color(232, 238, 248);
}
