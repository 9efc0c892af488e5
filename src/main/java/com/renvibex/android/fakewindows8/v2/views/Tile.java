/*
 * Custom tile view with three slots (primary, secondary and tertiary), each holding an icon,
 * title, colour, background drawable and package string. Slot data comes from XML attributes
 * through readAttributes, or from the primary setters. refreshContent then copies it into child
 * views that Tile_ binds during inflation, so the views must be bound before refreshContent can
 * work. Launch methods pass a slot's package to TileLauncher, and the chooser methods act only
 * after markActivated has been called.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.android.fakewindows8.v2.Styleable;
import com.renvibex.android.fakewindows8.v2.tiles.TileChooserDialog;
import com.renvibex.android.fakewindows8.v2.tiles.TileLauncher;

public class Tile extends RelativeLayout {

	protected ImageView primaryIconView;
	protected TextView primaryTitleView;
	protected ViewGroup primaryContainer;
	
	protected ImageView secondaryIconView;
	protected TextView secondaryTitleView;
	protected ViewGroup secondaryContainer;
	
	protected ImageView tertiaryIconView;
	protected TextView tertiaryTitleView;
	
	protected ViewGroup tileContainer;
	
	/**
	 * Package-private. It is set only by markActivated and never cleared.
	 */
	boolean activated = false;
	protected Drawable primaryIcon = null, primaryBackground = null;
	protected String primaryTitle = null, primaryPackage = null;
	/**
	 * -1 means no colour, and refreshContent then leaves the icon background alone.
	 */
	protected int primaryColor = -1;
	
	protected Drawable secondaryIcon = null, secondaryBackground = null;
	protected String secondaryTitle = null, secondaryPackage = null;
	protected int secondaryColor = -1;
	
	protected Drawable tertiaryIcon = null, tertiaryBackground = null;
	protected String tertiaryTitle = null, tertiaryPackage = null;
	protected int tertiaryColor = -1;
	
	/**
	 * This constructor reads no attributes, so every slot stays empty until a setter is called.
	 */
	public Tile(Context context) {
		super(context);
	}

	public Tile(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

	public Tile(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}
	
	private void readAttributes(AttributeSet attrs){
		// Indices into Styleable.TILE: 0–4 for primary, 5–9 for secondary and 10–14 for tertiary.
		// Within each group, in index order, they hold icon, background, colour, title and
		// package.
		TypedArray attrsArray = this.getContext().obtainStyledAttributes(attrs, Styleable.TILE);
		this.primaryIcon = Tile.readDrawableAttribute(attrsArray, 0);
		this.primaryTitle = Tile.readStringAttribute(attrsArray, 3);
		this.primaryColor = Tile.parseColorAttribute(attrsArray, 2);
		this.primaryBackground = Tile.readDrawableAttribute(attrsArray, 1);
		this.primaryPackage = Tile.readStringAttribute(attrsArray, 4);
		
		this.secondaryIcon = Tile.readDrawableAttribute(attrsArray, 5);
		this.secondaryTitle = Tile.readStringAttribute(attrsArray, 8);
		this.secondaryColor = Tile.parseColorAttribute(attrsArray, 7);
		this.secondaryBackground = Tile.readDrawableAttribute(attrsArray, 6);
		this.secondaryPackage = Tile.readStringAttribute(attrsArray, 9);
		
		this.tertiaryIcon = Tile.readDrawableAttribute(attrsArray, 10);
		this.tertiaryTitle = Tile.readStringAttribute(attrsArray, 13);
		this.tertiaryColor = Tile.parseColorAttribute(attrsArray, 12);
		this.tertiaryBackground = Tile.readDrawableAttribute(attrsArray, 11);
		this.tertiaryPackage = Tile.readStringAttribute(attrsArray, 14);
		
		// Returns the TypedArray to the pool, so it must not be read after this line.
		attrsArray.recycle();
	}
	
	private static int parseColorAttribute(TypedArray attrsArray, int attributeId){
		// The colour is read as a string and parsed, so "#FF0000" gives 0xFFFF0000. A string
		// parseColor cannot read throws IllegalArgumentException out of the constructor.
		if (attrsArray.hasValue(attributeId)) return Color.parseColor(attrsArray.getString(attributeId));
		return -1;
	}
	
	private static Drawable readDrawableAttribute(TypedArray attrsArray, int attributeId){
		// An absent attribute gives null, which refreshContent treats as not set.
		if (attrsArray.hasValue(attributeId)) return attrsArray.getDrawable(attributeId);
		return null;
	}
	
	private static String readStringAttribute(TypedArray attrsArray, int attributeId){
		if (attrsArray.hasValue(attributeId)) return attrsArray.getString(attributeId);
		return null;
	}
	
	public final void launchPrimaryApp(){
		TileLauncher.launchTile(getContext(), this.primaryPackage);
	}
	
	public final void showPrimaryTileChooserIfActivated(){
		// Does nothing on tiles that were never marked activated.
		if (this.activated) TileChooserDialog.showTileChooser(this.getContext(), this.primaryPackage);
	}
	
	public final void launchSecondaryApp(){
		TileLauncher.launchTile(getContext(), this.secondaryPackage);
	}
	
	public final void showSecondaryTileChooserIfActivated(){
		if (this.activated) TileChooserDialog.showTileChooser(this.getContext(), this.secondaryPackage);
	}
	
	public final void launchTertiaryApp(){
		TileLauncher.launchTile(getContext(), this.tertiaryPackage);
	}
	
	public final void showTertiaryTileChooserIfActivated(){
		if (this.activated) TileChooserDialog.showTileChooser(this.getContext(), this.tertiaryPackage);
	}
	
	public final void refreshContent(){
		try{
			// A slot is shown only when its title is non-null. Within a shown slot, the icon,
			// colour and background are each optional.
			if (this.primaryTitle != null){
				primaryTitleView.setText(primaryTitle);
				if (primaryIcon != null) primaryIconView.setImageDrawable(primaryIcon);
				if (primaryColor != -1) primaryIconView.setBackgroundColor(primaryColor);
				// The background drawable is applied after the colour, so when both are set the
				// drawable replaces the colour.
				if (primaryBackground != null) primaryIconView.setBackgroundDrawable(primaryBackground);
				/* mostrar */
				primaryTitleView.setVisibility(View.VISIBLE);
				primaryIconView.setVisibility(View.VISIBLE);
				// Showing the primary slot removes primaryContainer, which Tile_ binds to
				// R.id.tileSimple. The secondary branch removes secondaryContainer, bound to
				// R.id.tileDouble.
				tileContainer.removeView(primaryContainer);
			} else {
				/* ocultar */
				primaryTitleView.setVisibility(View.GONE);
				// GONE makes a hidden slot take no layout space.
				primaryIconView.setVisibility(View.GONE);
			}
			
			if (this.secondaryTitle != null){
				secondaryTitleView.setText(secondaryTitle);
				if (secondaryIcon != null) secondaryIconView.setImageDrawable(secondaryIcon);
				if (secondaryColor != -1) secondaryIconView.setBackgroundColor(secondaryColor);
				if (secondaryBackground != null) secondaryIconView.setBackgroundDrawable(secondaryBackground);
				/* mostrar */
				secondaryTitleView.setVisibility(View.VISIBLE);
				secondaryIconView.setVisibility(View.VISIBLE);
				/* borrar contenedor */
				tileContainer.removeView(secondaryContainer);
			} else {
				/* ocultar */
				secondaryTitleView.setVisibility(View.GONE);
				secondaryIconView.setVisibility(View.GONE);
			}
			
			if (this.tertiaryTitle != null){
				tertiaryTitleView.setText(tertiaryTitle);
				if (tertiaryIcon != null) tertiaryIconView.setImageDrawable(tertiaryIcon);
				if (tertiaryColor != -1) tertiaryIconView.setBackgroundColor(tertiaryColor);
				if (tertiaryBackground != null) tertiaryIconView.setBackgroundDrawable(tertiaryBackground);
				/* mostrar */
				tertiaryTitleView.setVisibility(View.VISIBLE);
				tertiaryIconView.setVisibility(View.VISIBLE);
			} else {
				/* ocultar */
				tertiaryTitleView.setVisibility(View.GONE);
				tertiaryIconView.setVisibility(View.GONE);
			}
		}catch (Exception ex){
			// Any failure here, such as views still null because inflation has not run, is only
			// printed to the stack trace.
			ex.printStackTrace();
		}
	}
	
	/**
	 * The setters only store values. refreshContent must run afterwards for the change to appear.
	 */
	public final void setPrimaryIcon(Drawable primaryIcon) {
		this.primaryIcon = primaryIcon;
	}
	
	public final void setPrimaryTitle(String primaryTitle) {
		this.primaryTitle = primaryTitle;
	}
	
	public final void setPrimaryPackage(String primaryPackage) {
		this.primaryPackage = primaryPackage;
	}
	
	public final void setPrimaryColor(int primaryColor) {
		this.primaryColor = primaryColor;
	}
	
	public final void markActivated(){
		this.activated = true;
	}
	
}
