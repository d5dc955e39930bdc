/*
 * Builds a fixed practice level on GameScreen's own layout constants and draws it with textures
 * and a NumWords borrowed from GameScreen, so GameScreen.loadTextures has to run before
 * loadTextures here. initLevel fills the answer slots and tiles and resets progress, and
 * initCoverBtn then reads that state to find the one tile the player may tap. touchDown marks that
 * tile pressed, and touchUp moves its letter into the next slot and calls initCoverBtn again until
 * every slot is filled. The next release then leaves for the stage select.
 */
package com.game.guessbrand.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.game.guessbrand.utility.Level;
import com.game.guessbrand.utility.LevelMessage;
import com.game.guessbrand.utility.MButton;
import com.game.guessbrand.utility.NumWords;
import com.game.guessbrand.utility.SoundObject;
import com.game.guessbrand.utility.WordRect;

/**
 * How to play: LevelMessage.getHelpLevel() on GameScreen's layout, solved by the player one
 * letter at a time. A shade covers all but the tile holding the next letter of the answer, and
 * that tile is the only thing that reacts.
 */
public class HelpScreen extends InputAdapter implements Screen{
	public static final String playTip = "Tap the letters to spell the brand";
	public static final String endTip = "Correct! Tap to go back";
	private final static int tipY = 530;
	
	private WordGame mWordGame;
	private GameScreen mGameScreen;
	private OrthographicCamera guiCam;
	private SpriteBatch batch;
	
	private Texture bgTex;
	private TextureRegion letterbgTex;
	private TextureRegion inputTex;
	private TextureRegion correctbgTex;
	private TextureRegion correctTex;
	private TextureRegion helpShaderTex;
	private NumWords numWords;
	
	private Level level;
	private WordRect[] ansRec;
	private WordRect[] wordsRec = new WordRect[GameScreen.WordNum];
	private MButton coverBtn;
	private int coverIndex; // 下一个字母所在的字母框
	private int ansWordsNum; // 已填入的答案字母数
	private boolean isCorrect;
	private String tipStr;
	
	private Vector3 touchDownVec;
	private Vector3 touchUpVec;
	
	public HelpScreen(WordGame game){
		mWordGame = game;
		guiCam = game.guiCam;
		batch = game.batch;
		
		coverBtn = new MButton(19);
		touchDownVec = new Vector3();
		touchUpVec = new Vector3();
	}
	
	/**
	 * The answer slots and the twelve tiles as GameScreen.initLevel and
	 * GameScreen.initRectangleAndVector lay them out.
	 */
	public void initLevel(){
		level = LevelMessage.getHelpLevel();
		int len = level.ans.length();
		// The slot row is centred on the 480-wide screen: the row is len slot widths plus len-1
		// gaps, and half of what is left of 480 goes on each side.
		int startX = (480 - len * GameScreen.AnsWordRectWidth - (len-1)*GameScreen.AnsWordRectXSpan)/2;
		ansRec = new WordRect[len];
		for(int i=0;i<len;i++){
			ansRec[i] = new WordRect(WordRect.type_ans, new Rectangle(i*(GameScreen.AnsWordRectWidth+GameScreen.AnsWordRectXSpan)+startX, GameScreen.AnsRectYbottom, GameScreen.AnsWordRectWidth, GameScreen.AnsWordRectHeight));
		}
		for(int i=0;i<wordsRec.length;i++){
			// Six tiles to a row: tile i sits in column i%6 and row i/6, so tile 7 is in column 1
			// of the second row.
			wordsRec[i] = new WordRect(WordRect.type_words, new Rectangle((i%6)*(GameScreen.WordRectWidth+GameScreen.WordRectXSpan)+GameScreen.WordRectXLeft,
					GameScreen.WordRectYbottom + (i/6)*(GameScreen.WordRectHeight+GameScreen.WordRectYSpan), GameScreen.WordRectWidth, GameScreen.WordRectHeight));
			wordsRec[i].setTouchRect();
			// Each tile keeps its letter as a position in WordGame.words; level.words must be at
			// least as long as wordsRec. A letter missing from words gives -1, which render and
			// the cover search treat as an empty tile.
			wordsRec[i].wordIndex = WordGame.words.indexOf(level.words.charAt(i));
		}
		// Progress is reset here, so running initLevel again starts the lesson over.
		ansWordsNum = 0;
		isCorrect = false;
		tipStr = playTip;
	}
	
	/**
	 * GameScreen.loadTextures has already taken these from the asset manager.
	 */
	public void loadTextures(){
		mGameScreen = mWordGame.mGameScreen;
		bgTex = mWordGame.mAssetManager.get("game_run_bg.jpg", Texture.class);
		letterbgTex = mGameScreen.letterbgTex;
		inputTex = mGameScreen.inputTex;
		correctbgTex = mGameScreen.correctbgTex;
		correctTex = mGameScreen.correctTex;
		helpShaderTex = mGameScreen.helpShaderTex;
		numWords = mGameScreen.numWords;
	}
	
	/**
	 * WordGame.font is shared; the hint pages leave it black.
	 */
	public void initFont(){
		WordGame.font.setScale(1.0f);
		WordGame.font.setColor(1, 1, 1, 1);
	}
	
	/**
	 * Finds the first tile holding the next letter of the answer; the cover leaves it open.
	 */
	public void initCoverBtn(){
		// ansWordsNum is the next empty slot, so this is the letter the player must place now.
		int letter = WordGame.words.indexOf(level.ans.charAt(ansWordsNum));
		// The search has no bound of its own, so every letter of the answer must be among the
		// tiles. Used tiles hold -1 and are passed over, so a repeated letter finds its next copy.
		coverIndex = 0;
		while(wordsRec[coverIndex].wordIndex != letter) coverIndex++;
		// The cover button takes the open tile's touch area, so touches anywhere else miss it.
		coverBtn.setTouchRect(wordsRec[coverIndex].touchRect);
	}
	
	@Override
	public void render(float delta) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 0);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		batch.begin();
		// The opaque full-screen background is drawn without blending; blending comes back on for
		// everything drawn over it.
		batch.disableBlending();
		batch.draw(bgTex, 0, 0, 1,1,480,800);
		batch.end();
		
		batch.begin();
		batch.enableBlending();
		if(isCorrect) batch.draw(correctbgTex, 0, 187, correctbgTex.getRegionWidth(), correctbgTex.getRegionHeight());
		for(int i=0;i<ansRec.length;i++){
			batch.draw(inputTex, ansRec[i].rect.x, ansRec[i].rect.y, ansRec[i].rect.width, ansRec[i].rect.height);
			// A slot shows a letter only once one has been moved into it; -1 means empty.
			if(ansRec[i].wordIndex != -1)
				numWords.drawWord(batch, ansRec[i].wordIndex, ansRec[i].rect.x+ansRec[i].rect.width/2, ansRec[i].rect.y+ansRec[i].rect.height/2);
		}
		for(int i=0;i<wordsRec.length;i++){
			if(wordsRec[i].wordIndex != -1){
				Rectangle r = wordsRec[i].rect;
				// A pressed tile is drawn 4 px larger on every side, 8 px wider and taller, around
				// the same centre.
				if(wordsRec[i].isTouchDown) batch.draw(letterbgTex, r.x-4, r.y-4, r.width+8, r.height+8);
				else batch.draw(letterbgTex, r.x, r.y, r.width, r.height);
				numWords.drawWord(batch, wordsRec[i].wordIndex, r.x+r.width/2, r.y+r.height/2);
			}
		}
		if(isCorrect){
			batch.draw(correctTex, (480-correctTex.getRegionWidth())/2, GameScreen.correctEndY, correctTex.getRegionWidth(), correctTex.getRegionHeight());
		}
		else{
			// The shade in four bands around the open tile.
			Rectangle r = wordsRec[coverIndex].rect;
			batch.setColor(1, 1, 1, 0.5f);
			// For a 60 by 60 tile at (100, 200): the left band is 100 wide, the right one starts
			// at 160 and is 320 wide, the band below is 200 high and the one above starts at 260
			// and is 540 high.
			batch.draw(helpShaderTex, 0, 0, r.x, 800);
			batch.draw(helpShaderTex, r.x+r.width, 0, 480-r.x-r.width, 800);
			batch.draw(helpShaderTex, r.x, 0, r.width, r.y);
			batch.draw(helpShaderTex, r.x, r.y+r.height, r.width, 800-r.y-r.height);
			// The batch keeps its tint across frames, so it is set back before anything else is
			// drawn with it.
			batch.setColor(1, 1, 1, 1);
		}
		// The tip is centred with the width the shared font measures for it, in the colour and
		// scale initFont set.
		WordGame.font.draw(batch, tipStr, (480-WordGame.font.getBounds(tipStr).width)/2, tipY);
		batch.end();
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		touchDownVec.set(screenX, screenY, 0);
		guiCam.unproject(touchDownVec);
		// Once the answer is whole, presses are ignored; until then only a press on the open tile
		// is taken.
		if(!isCorrect && coverBtn.touchDown(touchDownVec.x, touchDownVec.y)){
			wordsRec[coverIndex].isTouchDown = true;
			return true;
		}
		return super.touchDown(screenX, screenY, pointer, button);
	}
	
	/**
	 * A tap on the open tile moves its letter into the next answer slot. Once the answer is whole,
	 * any tap goes back.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		touchUpVec.set(screenX, screenY, 0);
		guiCam.unproject(touchUpVec);
		// Checked before anything else, so after solving, any release anywhere leaves.
		if(isCorrect){
			onBack();
			return true;
		}
		// The pressed look is cleared on every release, even one that lands off the tile.
		wordsRec[coverIndex].isTouchDown = false;
		if(coverBtn.touchUp(touchUpVec.x, touchUpVec.y)){
			ansRec[ansWordsNum].wordIndex = wordsRec[coverIndex].wordIndex;
			// The emptied tile is hidden by render and skipped by the next initCoverBtn.
			wordsRec[coverIndex].wordIndex = -1;
			ansWordsNum++;
			if(ansWordsNum == ansRec.length){
				isCorrect = true;
				tipStr = endTip;
				// Sounds are queued with the time they were asked for.
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("right.ogg", System.currentTimeMillis()));
			}
			else{
				mWordGame.mMusicUtil.soundObjList.add(new SoundObject("letterup.ogg", System.currentTimeMillis()));
				// The cover moves on to the tile holding the next letter.
				initCoverBtn();
			}
			return true;
		}
		return super.touchUp(screenX, screenY, pointer, button);
	}
	
	@Override
	public void dispose() {
	}
	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
	}
	
	public void onBack(){
		mWordGame.setStageSelectScreen();
	}
}
