/*
 * Buy-hint button: a click asks HintPanel.showHint for the next tip, a press plays the click sound
 * and grows it 10% about its centre, and hits are accepted in a fixed margin around it.
 */
package com.game.guessbrand.container;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.game.guessbrand.utility.SoundObject;

public class HintButton extends Button implements ClickListener {
	private ButtonStyle hint,buy;
	private HintPanel panel;
	public HintButton(ButtonStyle style,HintPanel mHintPanel){
		super(style);
		panel = mHintPanel;
		setClickListener(this);
	}
	@Override
	public void click(Actor actor, float x, float y) {
		panel.showHint();
	}
	/**
	 * Set while the button is enlarged, so touchUp undoes exactly one growth.
	 */
	private boolean flag;
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		panel.mGameScreen.mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg",System.currentTimeMillis()));
		if(!flag)
		{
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
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	@Override
	public Actor hit(float x, float y) {
		// Fixed local margins: 20 past the left, right and bottom edges, 15 past the top.
		return (x>-20&&x<this.width+20&&y>-20&&y<this.height+15)?this:null;
		
	}
	
}
