/*
 * Holds two layout ids as literal compile-time constants, so their values never change when the
 * generated resource class does.
 */
package com.renvibex.utils;

/**
 * Hard-coded layout ids: the rate dialog and one instruction page.
 */
public final class LayoutIds {

    public static final int rateDialog = 2130903040;
    public static final int instructionItem = 2130903041;
}
