/*
 * Hint dialog group: a background, a close button, a scroll panel holding a HintPage, and a buy
 * row of button, coin icon and cost that pays coins for the current level's next tip. Purchases
 * are counted per scene and level in Setting.newLevelShowHint, which showHint raises, showInitHint
 * replays into the page and reset reads to choose whether the buy row shows. Once the count
 * reaches 3 the buy row is hidden. Lacking coins hides the panel and flags the game screen's
 * billing layer.
 */
package com.game.guessbrand.container;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.guessbrand.screens.GameScreen;
import com.game.guessbrand.screens.WordGame;
import com.game.guessbrand.utility.Setting;

import java.util.ArrayList;
import java.util.List;

public class HintPanel extends Group {

	public HintButton hintBtn;

	private HintPage page;

	public LogoScrollPanel panel;
	private ExtendHitButton closeBtn;
	public Image hintTitleImage,getHintImage,coinImage;
	public TextureRegion hintTex,hintbgTex,texthintsTex,textGetHintTex, sliderTex, closeBtTex,btnBgTex,coinTex;
	TextureRegion background;

	public GameScreen mGameScreen;
	public CoinNumImage coinNumImage;
	public HintPanel(GameScreen mGameScreen) {
		this.mGameScreen = mGameScreen;
		// Must run first: the background and every NinePatch below are built from the fields it
		// copies from the game screen.
		initTextureReg();
		width = 444;
		height = 521;
		x = 20;
		y = 217;
		originX = x;
		originY = y;
		background = hintbgTex;
		NinePatch up = new NinePatch(btnBgTex);
		NinePatch down = new NinePatch(btnBgTex);
		Button.ButtonStyle bs = new Button.ButtonStyle(up, down, up, 0, 0, 0, 0);
		hintBtn = new HintButton(bs, this);
		hintBtn.x = 86;
		hintBtn.y = 10;
		addActor(hintBtn);
		NinePatch vScroll = new NinePatch(sliderTex, 9, 10, 16, 15);
		LogoScrollPanel.ScrollPaneStyle style = new LogoScrollPanel.ScrollPaneStyle(null, vScroll, vScroll,
				vScroll, vScroll);
		// The page is 22 narrower than the panel and reuses the panel background as its own image.
		page = new HintPage(width-22, 356, 0, 0,background);
		panel = new LogoScrollPanel(page, style);
		panel.width = this.width-2;
		panel.height = pageHeight;
		panel.x = 0;
		panel.y = 108;
		panel.visible = true;
		panel.setScrollingDisabled(true, false);
		addActor(panel);
		NinePatch up1 = new NinePatch(closeBtTex);
		NinePatch down1 = new NinePatch(closeBtTex);
		Button.ButtonStyle bs1 = new Button.ButtonStyle(up1, down1, up1, 0, 0, 0, 0);
		// The close button gets a 10-unit hit margin on every side and plays its click sound
		// through this panel's game screen.
		closeBtn = new ExtendHitButton(this,bs1,10,10,10,10);
		closeBtn.x = 390;
		closeBtn.y = 465;
		closeBtn.setClickListener(new ClickListener(){
			@Override
			public void click(Actor actor, float x, float y) {
				visible = false;
			}
		});
		addActor(closeBtn);
		hintTitleImage = new Image(texthintsTex);
		hintTitleImage.x = 160;
		hintTitleImage.y = 471;
		hintTitleImage.width = 119;
		hintTitleImage.height = 36;
		addActor(hintTitleImage);
		getHintImage = new Image(textGetHintTex);
		getHintImage.x = 170;
		getHintImage.y = 65;
		getHintImage.width = 122;
		getHintImage.height = 24;
		addActor(getHintImage);
		coinImage = new Image(coinTex);
		coinImage.x = 253;
		coinImage.y = 25;
		addActor(coinImage);
		coinNumImage = new CoinNumImage(mGameScreen.numWords);
		coinNumImage.x = 185;
		coinNumImage.y = 28;
		addActor(coinNumImage);
	}
	
	public void showHint(){
		if(Setting.coinNum>=CoinNumImage.num){
			Setting.coinNum-=CoinNumImage.num;
			// One more bought tip for this scene and level; the count also indexes hintStr, so the
			// first purchase shows hintStr[0].
			Setting.newLevelShowHint[WordGame.curSceneId][mGameScreen.curNewIndex]++;
			if(Setting.newLevelShowHint[WordGame.curSceneId][mGameScreen.curNewIndex]==3){
				hintBtn.visible = false;
				getHintImage.visible = false;
				coinImage.visible = false;
				coinNumImage.visible = false;
			}else
				if(Setting.newLevelShowHint[WordGame.curSceneId][mGameScreen.curNewIndex]>3){
					hintBtn.visible = false;
					getHintImage.visible = false;
					coinImage.visible = false;
					coinNumImage.visible = false;
					return;
				}
			String str = mGameScreen.level.hintStr[Setting.newLevelShowHint[WordGame.curSceneId][mGameScreen.curNewIndex]-1];
			page.showTip(str);
			// Lays the scroll panel out again after the page grew, then sets its vertical scroll
			// to 1.
			panel.layout();
			panel.setScrollPercentY(1f);
		}else{
			mGameScreen.isShowBillingLayer = true;
			visible = false;
		}
	}
	public void showInitHint(){
		// Adds one tip per purchase already recorded, from hintStr[0] upward; it only appends, so
		// a page not cleared by reset first gets the tips twice.
		for(int i=1;i<=Setting.newLevelShowHint[WordGame.curSceneId][mGameScreen.curNewIndex];i++){
			page.showTip(mGameScreen.level.hintStr[i-1]);
			panel.layout();
			panel.setScrollPercentY(1f);
		}
	}
	public static final int pageHeight = 358;
	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		spriteBatch.setColor(color);
		spriteBatch.draw(background, x, y, width, height);
		super.draw(spriteBatch, parentAlpha);
	}
	public void initTextureReg(){
		hintTex = mGameScreen.hintTex;
		hintbgTex = mGameScreen.hintbgTex;
		texthintsTex = mGameScreen.texthintsTex;
		textGetHintTex = mGameScreen.textGetHintTex;
		sliderTex = mGameScreen.sliderTex;
		closeBtTex = mGameScreen.closeBtTex;
		btnBgTex = mGameScreen.btBgTex;
		coinTex = mGameScreen.coinTex;
	}

	List<String> tips = new ArrayList<String>();

	public void reset(){
		page.clear();
		// The buy controls show only while fewer than three tips are bought for this level.
		if(Setting.newLevelShowHint[WordGame.curSceneId][mGameScreen.curNewIndex]<3){
			hintBtn.visible = true;
			getHintImage.visible = true;
			coinImage.visible = true;
			coinNumImage.visible = true;
		}else{
			hintBtn.visible = false;
			getHintImage.visible = false;
			coinImage.visible = false;
			coinNumImage.visible = false;
		}
	}
}
