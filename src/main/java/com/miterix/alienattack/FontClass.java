/*
 * Draws a string with bitmap glyphs, fetching the atlas region for each character from the asset
 * loader. It builds a sprite per glyph and places each one along a line.
 */
package com.miterix.alienattack;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class FontClass {

private SpaceAgeAssetsLoader assetsloader;
private TextureAtlas.AtlasRegion image;
private Sprite font_sprite;
private String charc;

public FontClass(SpaceAgeAssetsLoader assetsloader) {
	this.assetsloader = assetsloader;
		
}

public void draw(SpriteBatch spriteBatch,String string,float x_position,float y_position,int size) {
	for (int index = 0; index < string.length(); index++) {
		charc = Character.toString(string.charAt(index));
		image = assetsloader.getFontSprite(charc);
		font_sprite = new Sprite(image);
		// Glyph size is size/80 world units, so a size of 40 gives 0.5.
		font_sprite.setSize((float) size/80, (float) size/80);
		// The step between glyphs uses the region's pixel width, not size: a region 80 pixels wide
		// advances 1 - 0.55 = 0.45 units per character.
		font_sprite.setPosition(index * (font_sprite.getRegionWidth()/80f - 0.55f) + x_position,
				y_position);
		font_sprite.draw(spriteBatch);
	}
	
}

}
