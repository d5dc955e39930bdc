/*
 * Button whose touch area reaches past its bounds by per-side margins and which grows by a tenth
 * about its centre while held. touchDown queues the click sound on the game's sound list and
 * enlarges it, touchUp shrinks it, and flag keeps the two paired so repeated presses don't
 * compound.
 */
package com.game.guessbrand.container;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.game.guessbrand.utility.SoundObject;

public class ExtendHitButton extends Button {
	private HintPanel panel;
	float extend_left,extend_right,extend_bottom,extend_top;
	public ExtendHitButton(ButtonStyle style) {
		super(style);
	}
	public ExtendHitButton(HintPanel mHintPanel,ButtonStyle style,float extend_left,float extend_right,float extend_bottom,float extend_top) {
		super(style);
		panel=mHintPanel;
		this.extend_left=extend_left;
		this.extend_right=extend_right;
		this.extend_bottom=extend_bottom;
		this.extend_top=extend_top;
	}
	boolean flag;
	@Override
	public Actor hit(float x, float y) {
		// x and y are local, so hits count from extend_left left of 0 to extend_right past width,
		// and likewise vertically; anything outside returns null.
		return (x>-extend_left&&x<this.width+extend_right&&y>-extend_bottom&&y<this.height+extend_top)?this:null;
	}
	public void setExtend(float extend_left,float extend_right){
		this.extend_left = extend_left;
		this.extend_right = extend_right;
	}
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		panel.mGameScreen.mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg",System.currentTimeMillis()));
		if(!flag)
		{
			// Shifting by 5% of the old size keeps the centre still: a 100-wide button moves 5
			// left and becomes 110 wide.
			this.x-=width*0.05f;
			this.y-=height*0.05f;
			width*=1.1f;
			height*=1.1f;
			flag=true;
		}
		return super.touchDown(x, y, pointer);
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		if(flag)
		{
			width/=1.1f;
			height/=1.1f;
			this.x+=width*0.05f;
			this.y+=height*0.05f;
			flag=false;
		}
		super.touchUp(x, y, pointer);
	}
	
	
	
}
