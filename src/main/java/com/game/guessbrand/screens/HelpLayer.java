/*
 * Draws a hint panel on the game screen with buttons to reveal one letter, remove letters and show
 * all logos, each drawn with a coin icon and a cost figure. Releasing a button calls the matching
 * GameScreen method, and the close button hides the panel by clearing GameScreen.isShowHelpLayer.
 * As in the other layers, textures are borrowed from GameScreen in initTex, which must run before
 * draw. touchDown only claims the touch (and plays a click for close), and touchUp does the work.
 */
package com.game.guessbrand.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.game.guessbrand.utility.MButton;
import com.game.guessbrand.utility.NumWords;
import com.game.guessbrand.utility.SoundObject;

public class HelpLayer {
    //背景图片位置
    public static final int helpBgX = 73;
    public static final int helpBgY = 205;
    //help title的位置
    public static final int helpTitleX = 162;
    /**
     * Works out to y=537, near the top of the background that starts at y=205.
     */
    public static final int helpTitleY = 331+200+6;
    //关闭按钮的中心点
    public static final int closeX = 359;
    public static final int closeY = 332+210+2;
    /**
     * The close center is offset 21 pixels from the close corner point, giving (380, 565).
     */
    public static final int closeBtnOX = closeX+21;
    public static final int closeBtnOY = closeY+21;
    //按钮背景坐标
    public static final int btX = 100;
    //显示字母按钮中心坐标
    public static final int showLetterBtnOX = 240;
    public static final int showLetterBtnOY = 72+404;
    //显示字母图标坐标
    public static final int showLetterX = 133;
    /**
     * Icon, coin and cost positions are all taken from the button's center Y. For the show-letter
     * button at 476, the icon is at y=482, the coin at 441 and the number at 445.
     */
    public static final int showLetterY = showLetterBtnOY+6;
    //coin图标坐标
    public static final int showLetterCoinX = 288;
    public static final int showLetterCoinY = showLetterBtnOY-35;
    //显示金币枚数坐标
    public static final int showLetterCoinNumX = 220;
    public static final int showLetterCoinNumY = showLetterBtnOY-31;
    //显示字母所需金币数
    public static final int showLetterCoinNum = 10;

    //去掉字母中心坐标
    public static final int removeLetterBtnOX = 240;
    public static final int removeLetterBtnOY = 72+301;
    //去掉字母坐标
    public static final int removeLetterX = 127;
    public static final int removeLetterY = removeLetterBtnOY+9;
    //去掉字母金币图标坐标
    public static final int removeLetterCoinX = 288;
    public static final int removeLetterCoinY = removeLetterBtnOY-35;
    //去掉字母显示枚数坐标
    public static final int removeLetterCoinNumX = 220;
    public static final int removeLetterCoinNumY = removeLetterBtnOY-31;
    //去掉字母显示枚数
    public static final int removeLetterCoinNum =20;

    //显示所有图标中心点坐标
    public static final int showAllLogoBtnOX = 240;
    public static final int showAllLogoBtnOY = 72+198;
    //显示所有图标坐标
    public static final int showAllLogoX = 158;
    public static final int showAllLogoY = showAllLogoBtnOY+6;
    //显示所有图标金币图标坐标
    public static final int showAllLogoCoinX = 288;
    public static final int showAllLogoCoinY = showAllLogoBtnOY-35;
    //显示所有图标所需金币数
    public static final int showAllLogoCoinNum = 60;
    public static final int showAllLogoCoinNumX = 220;
    public static final int showAllLogoCoinNumY = showAllLogoBtnOY-31;

    //跳过该关坐标
    public static final int skipPuzzleBtnOX = 240;
    public static final int skipPuzzleBtnOY = 72+209;
    public static final int skipPuzzleX = 119;
    public static final int skipPuzzleY = skipPuzzleBtnOY+9;
    //单位金币
    public static final int skipPuzzleCoinX = 288;
    public static final int skipPuzzleCoinY = skipPuzzleBtnOY-35;
    //显示跳过关卡的价格
    public static final int skipPuzzleCoinNum = 250;
    public static final int skipPuzzleCoinNumX = 211;
    public static final int skipPuzzleCoinNumY = skipPuzzleBtnOY-31;

    private NumWords numWords;
    //按钮资源
    private MButton closeBtn;
    private MButton showLetterBtn;
    private MButton removeLetterBtn;
    private MButton showAllLogoBtn;
    //背景资源
    private TextureRegion helpBgTex;
    private TextureRegion closeBtTex;            //关闭按钮图标
    private TextureRegion helpTitleTex;          //帮助标题
    private TextureRegion btBgTex;               //按钮背景
    private TextureRegion showLetterTex;         //显示字母图标
    private TextureRegion removeLetterTex;       //去掉字母图标
    private TextureRegion coinTex;               //金币图标
    private TextureRegion showAllLogoTex;
    private GameScreen mGameScreen;
    private SpriteBatch batch;

    public HelpLayer(GameScreen mGameScreen, SpriteBatch batch, NumWords numWords) {
        this.mGameScreen = mGameScreen;
        this.batch = batch;
        this.numWords = numWords;
        closeBtn = new MButton(7, closeBtnOX, closeBtnOY);
        showLetterBtn = new MButton(4, showLetterBtnOX, showLetterBtnOY);
        removeLetterBtn = new MButton(5, removeLetterBtnOX, removeLetterBtnOY);
        // The three hint buttons share x=240 and sit at centers y=476, 373 and 270, about 103
        // pixels apart.
        showAllLogoBtn = new MButton(16, showAllLogoBtnOX, showAllLogoBtnOY);
    }

    public void initTex() {
        helpBgTex = mGameScreen.helpBgTex;
        closeBtTex = mGameScreen.closeBtTex;
        helpTitleTex = mGameScreen.helpTitleTex;
        btBgTex = mGameScreen.btBgTex;
        showLetterTex = mGameScreen.showLetterTex;
        removeLetterTex = mGameScreen.removeLetterTex;
        coinTex = mGameScreen.coinTex;
        showAllLogoTex = mGameScreen.showAllLogoTex;
        
        closeBtn.setTexture(closeBtTex);
        showLetterBtn.setTexture(btBgTex);
        removeLetterBtn.setTexture(btBgTex);
        showAllLogoBtn.setTexture(btBgTex);
        // This needs the close texture's size, so it is set after setTexture. It pads the texture
        // bounds by 10 pixels on each side around the close center, enlarging the tap target.
        closeBtn.setTouchRect(new Rectangle(closeBtnOX-closeBtTex.getRegionWidth()*0.5f-10, closeBtnOY-closeBtTex.getRegionHeight()*0.5f-10, closeBtTex.getRegionWidth()+20, closeBtTex.getRegionHeight()+20));
    }

    public void draw() {
        batch.draw(helpBgTex, helpBgX, helpBgY, helpBgTex.getRegionWidth(), helpBgTex.getRegionHeight());
        //关闭按钮
        closeBtn.draw(batch);
        //title
        batch.draw(helpTitleTex, helpTitleX, helpTitleY, helpTitleTex.getRegionWidth(), helpTitleTex.getRegionHeight());
        //显示一个字母
        showLetterBtn.draw(batch,10,10);
        batch.draw(showLetterTex, showLetterX, showLetterY, showLetterTex.getRegionWidth(), showLetterTex.getRegionHeight());
        batch.draw(coinTex, showLetterCoinX, showLetterCoinY, coinTex.getRegionWidth(), coinTex.getRegionHeight());
        numWords.drawNum(batch,HelpLayer.showLetterCoinNum,showLetterCoinNumX,showLetterCoinNumY);
        //去掉字母
        removeLetterBtn.draw(batch,10,10);
        batch.draw(removeLetterTex, removeLetterX, removeLetterY, removeLetterTex.getRegionWidth(), removeLetterTex.getRegionHeight());
        batch.draw(coinTex, removeLetterCoinX, removeLetterCoinY, coinTex.getRegionWidth(), coinTex.getRegionHeight());
        numWords.drawNum(batch,HelpLayer.removeLetterCoinNum,removeLetterCoinNumX,removeLetterCoinNumY);
        //显示所有图标
        showAllLogoBtn.draw(batch,10,10);
        // This uses the short overload, which draws the region at its own size, the same result as
        // the explicit width and height passed elsewhere.
        batch.draw(showAllLogoTex, showAllLogoX, showAllLogoY);
        batch.draw(coinTex, showAllLogoCoinX, showAllLogoCoinY, coinTex.getRegionWidth(), coinTex.getRegionHeight());
        numWords.drawNum(batch,HelpLayer.showAllLogoCoinNum,showAllLogoCoinNumX,showAllLogoCoinNumY);
    }

    //指针按下
    public boolean touchDown(float x,float y){
        //点击关闭按钮
        if(closeBtn.touchDown(x,y)){
            mGameScreen.mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
            return true;
        }
        //点击显示一个字母按钮
        if(showLetterBtn.touchDown(x,y)){
            return true;
        }
        //点击去掉字母
        if(removeLetterBtn.touchDown(x,y)){
            return true;
        }
        //点击显示所有图标
        if (showAllLogoBtn.touchDown(x, y)) {
            return true;
        }
        return false;
    }

    //指针松开
    public boolean touchUp(float x,float y){
        //点击关闭按钮
        if(closeBtn.touchUp(x,y)){
            // Closing only flips the GameScreen flag; this layer keeps its state and textures.
            mGameScreen.isShowHelpLayer = false;
            return true;
        }
        //点击显示一个字母
        if(showLetterBtn.touchUp(x,y)){
            // Releasing any hint button calls GameScreen directly, with no cost check in this
            // class.
            mGameScreen.showALetter();
            return true;
        }
        //去掉字母
        if(removeLetterBtn.touchUp(x,y)){
            mGameScreen.removeLetters();
            return true;
        }
        //点击显示所有图标
        if (showAllLogoBtn.touchUp(x, y)) {
            mGameScreen.getAllLogo();
            return true;
        }
       return false;
    }
}
