package com.zirius.dataObjects.utils;

import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.binding.value.ValueModel;

import java.text.NumberFormat;

import javax.swing.JTextField;

/** Stand-in for the ERP's component factory: JGoodies' bound fields; integers as plain digits. */
public class CustomComponentFactory {

    public static JTextField createTextField(final ValueModel valueModel) {
        return BasicComponentFactory.createTextField(valueModel);
    }

    public static JTextField createIntegerField(final ValueModel valueModel) {
        final NumberFormat format = NumberFormat.getIntegerInstance();
        format.setGroupingUsed(false);
        return BasicComponentFactory.createIntegerField(valueModel, format);
    }
}
