/*
 * Page image listing the bought hints, each as a numbered title followed by its words laid out by
 * DrawStringUtil. showTip appends a tip and grows height by the same steps draw later moves down
 * by, so height covers everything draw lays out.
 */
package com.game.guessbrand.container;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.guessbrand.screens.WordGame;

import java.util.ArrayList;
import java.util.List;

public class HintPage extends Image{
	private List<String> tips = new ArrayList<String>();
	private float rateFont = 1.0f;
	private float tltHeight;
	private float preferHeight;
	public HintPage(float width,float height,float x,float y,TextureRegion texReg) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		setRegion(texReg);
		// Title row height, measured once from the wrapped bounds of "Hint" at the page width less
		// 14.
		tltHeight = WordGame.font.getWrappedBounds("Hint",width - offsetX*2+6).height;
		WordGame.font.setScale(rateFont);
		preferHeight = 15;
	}
	public void showTip(String msg){
		tips.add(msg);
		preferHeight+=tltHeight;
		String []strs = msg.split(" ");
		// Words are wrapped at width-35, the width draw also uses, so the measured and drawn
		// heights agree.
		preferHeight+=DrawStringUtil.getHeight_autoSpan(WordGame.font,width-35, strs);
		preferHeight += 30;
		WordGame.font.setScale(rateFont);
		if(preferHeight>height)
			height = preferHeight+10;
	}
	@Override
	public float getPrefHeight() {
		// Never reports less than 356, the height the page is built with.
		return Math.max(356, height);
	}
	private float lastY;
	private static final float offsetX = 10,offsetY = 34;
	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		validate();
		lastY = y+height-15;
		for(int i=0;i<tips.size();i++){
			WordGame.font.setColor(244f/255f, 131f/255f, 25f/255f, 1f);
			WordGame.font.draw(spriteBatch, "Hint"+(i+1)+":", x+offsetX, lastY - tltHeight);
			lastY -= tltHeight;
			WordGame.font.setColor(0, 0, 0, 1f);
			String []strs = tips.get(i).split(" ");
			float len=DrawStringUtil.drawWrapped_autoSpan(WordGame.font, spriteBatch, x+offsetX, lastY-30, width-35, strs);
			lastY-=(len+30);
		}
		WordGame.font.setColor(0, 0, 0, 1f);
		WordGame.font.setScale(rateFont);
	}
	
	public void clear(){
		tips.clear();
		height = 241;
		preferHeight = 0;
	}
	
}
