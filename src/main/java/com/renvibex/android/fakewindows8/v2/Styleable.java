/*
 * Exposes the Tile attribute array from R under one fixed name, so attribute indexes follow the
 * order of its declaration.
 */
package com.renvibex.android.fakewindows8.v2;

/**
 * The tile attributes read by Tile, in the order of declare-styleable Tile in res/values/attrs.xml.
 */
public final class Styleable {

    public static final int[] TILE = R.styleable.Tile;
}
