/*
 * Inflates R.layout.tile into this tile once, binds the slot views, attaches click and long-click
 * listeners to the three icon buttons, then calls refreshContent. createTile builds a tile in code
 * and calls onFinishInflate by hand, because no XML inflation will call it. The inflated flag
 * keeps a second call from inflating the layout twice.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.android.fakewindows8.v2.R;

public final class Tile_ extends Tile {
	
	private Context context_;
	private boolean inflated = false;

	public Tile_(Context context) {
		super(context);
		init_();
	}
	
	public Tile_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}
	
	public Tile_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init_();
	}
	
	private void init_() {
		context_ = getContext();
	}
	
	@Override
	public final void onFinishInflate(){
		if (!inflated){
			/* Activa el control del inflado (evita que se llame más de una vez al inflado) */
			inflated = true;
			// Attaches the layout's children to this tile, so the findViewById lookups below
			// search this tile's own subtree.
			inflate(getContext(), R.layout.tile, this);
			primaryTitleView = (TextView) findViewById(R.id.txtTileDouble);
			tertiaryTitleView = (TextView) findViewById(R.id.txtTileSingle2);
			primaryIconView = (ImageView) findViewById(R.id.btnTileDouble);
			secondaryTitleView = (TextView) findViewById(R.id.txtTileSingle1);
			primaryContainer = (ViewGroup) findViewById(R.id.tileSimple);
			secondaryIconView = (ImageView) findViewById(R.id.btnTileSingle1);
			tertiaryIconView = (ImageView) findViewById(R.id.btnTileSingle2);
			secondaryContainer = (ViewGroup) findViewById(R.id.tileDouble);
			tileContainer = (ViewGroup) findViewById(R.id.tile);
			{
				// btnTileSingle1 is also secondaryIconView, and a click on it launches the
				// secondary slot through TileClickListener.
				View view_buttonSecondaryClicked = findViewById(R.id.btnTileSingle1);
				if (view_buttonSecondaryClicked!= null) {
					view_buttonSecondaryClicked.setOnClickListener(new TileClickListener(this));
				}
			}
			{
				View view_buttonPrimaryClicked = findViewById(R.id.btnTileDouble);
				if (view_buttonPrimaryClicked!= null) {
					view_buttonPrimaryClicked.setOnClickListener(new TileFirstTapListener(this));
				}
			}
			{
				View view_buttonTertiaryClicked = findViewById(R.id.btnTileSingle2);
				if (view_buttonTertiaryClicked!= null) {
					view_buttonTertiaryClicked.setOnClickListener(new TileSecondTapListener(this));
				}
			}
			
			{
				View view_buttonTertiaryClicked = findViewById(R.id.btnTileSingle2);
				if (view_buttonTertiaryClicked!= null) {
					// Long-click listeners are separate from click listeners, so each button keeps
					// both, and setting one also makes the view long-clickable.
					view_buttonTertiaryClicked.setOnLongClickListener(new TileFirstLongPressListener(this));
				}
			}
			{
				View view_buttonPrimaryClicked = findViewById(R.id.btnTileDouble);
				if (view_buttonPrimaryClicked!= null) {
					view_buttonPrimaryClicked.setOnLongClickListener(new TileSecondLongPressListener(this));
				}
			}
			{
				View view_buttonSecondaryClicked = findViewById(R.id.btnTileSingle1);
				if (view_buttonSecondaryClicked!= null) {
					view_buttonSecondaryClicked.setOnLongClickListener(new TileThirdLongPressListener(this));
				}
			}
			// At this point a tile from createTile has empty slots, so all three are hidden.
			// Main.addTile sets the data afterwards and calls refreshContent again.
			this.refreshContent();
		}
		// Runs on every call, including repeat calls that skip inflation.
		super.onFinishInflate();
	}
	
	public static Tile createTile(Context context){
		Tile_ tile = new Tile_(context);
		tile.onFinishInflate();
		return tile;
	}

}
