/*
 * Draws a coin purchase panel with six rows, each showing a coin amount from WordActivity.SKU_NUM
 * and a price from WordActivity.SKU_PRICE. Releasing a touch on a row records that row's index as
 * the selection. Releasing on the buy button sends handler message 10 plus that index to the
 * activity. Releasing on the close button clears the show-billing flags on four screens. initTex
 * must run before draw, because every texture is copied from GameScreen there; touchDown only
 * plays a click and claims the touch, while touchUp performs the action.
 */
package com.game.guessbrand.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.game.guessbrand.WordActivity;
import com.game.guessbrand.utility.MButton;
import com.game.guessbrand.utility.NumWords;
import com.game.guessbrand.utility.SoundObject;

public class BillingLayer {
    //点击按钮背景坐标
    private static final int coinRectBtnX = 45;
    private static final int coinRectBtnY = 267;
    /**
     * Each row's touch rectangle is shrunk by this amount at the top and bottom, leaving a 4 pixel
     * gap between rows 50 apart. Example: row 0 covers y 269 to 315 (267+2, height 50-4=46), and
     * row 1 starts at 319.
     */
    private static final int heightSpan = 2;
    private static final int coinRectBtnWidth = 380;
    private static final int coinRectBtnHeight = 50;
    //中间moreCoin背景坐标
    private static final int moreCoinBgX = 37;
    private static final int moreCoinBgY = 187;
    //关闭按钮中心点
    private static final int closeOX = moreCoinBgX+375;
    private static final int closeOY = moreCoinBgY+408;
    //selectbutton坐标
    private static final int selectX = 62;
    private static final int selectY = 268;
    private static final int selectSpanY = 50;
    //buy btn
    private static final int buyOX = 240;
    private static final int buyOY = 225;
    //金币数量坐标
    public static final int TotalBillItemNum = 6;
    private static final int coinNumRightX = 210;
    private static final int coinNumY = 275;
    private static final int coinNumSpanY = 50;
    //美元的坐标
    private static final int dollarX = 303;
    private static final int dollarY = 278;
    private static final int dollarSpanY = 50;
    //美元数量的坐标
    private static final int dollarNumX = 321;
    private static final int dollarNumY = 275;
    private static final int dollarNumSpanY = 50;
    //数字
    private NumWords numWords;
    //按纽
    private MButton closeBtn;
    private MButton buyBtn;
    private MButton[] coinRectBtn = new MButton[TotalBillItemNum];
    //背景纹理
    private TextureRegion moreCoinBgTex;
    private TextureRegion closeTex;
    private TextureRegion dollarTex;
    private TextureRegion buttonselectTex;
    private TextureRegion buttonbuyTex;
    //选中的按钮
    private int selectId;
    private GameScreen mGameScreen;
    private SpriteBatch batch;

    public BillingLayer(GameScreen mGameScreen, SpriteBatch batch, NumWords numWords) {
        this.mGameScreen = mGameScreen;
        this.batch = batch;
        this.numWords = numWords;
        for (int i = 0; i < coinRectBtn.length; i++) {
            coinRectBtn[i] = new MButton(8);
            // The rows step by selectSpanY, the same step the highlight uses, so the highlighted
            // row index is the row that was hit.
            coinRectBtn[i].setTouchRect(new Rectangle(coinRectBtnX, coinRectBtnY + i * selectSpanY + heightSpan, coinRectBtnWidth, coinRectBtnHeight - heightSpan * 2));
        }
        selectId = -1;
        closeBtn = new MButton(7, closeOX, closeOY);
        buyBtn = new MButton(9, buyOX, buyOY);
    }

    public void initTex() {
        moreCoinBgTex = mGameScreen.moreCoinBgTex;
        closeTex = mGameScreen.closeBtTex;
        buttonselectTex = mGameScreen.buttonselectTex;
        buttonbuyTex = mGameScreen.buttonbuyTex;
        dollarTex = mGameScreen.dollarTex;
        closeBtn.setTexture(closeTex);
        buyBtn.setTexture(buttonbuyTex);
        // Built here rather than in the constructor because it needs the texture size. It pads the
        // close texture's bounds by 10 pixels on every side around its center point.
        closeBtn.setTouchRect(new Rectangle(closeOX - closeTex.getRegionWidth() * 0.5f - 10, closeOY - closeTex.getRegionHeight() * 0.5f - 10, closeTex.getRegionWidth() + 20, closeTex.getRegionHeight() + 20));
    }

    public void draw() {
        batch.draw(moreCoinBgTex, moreCoinBgX, moreCoinBgY, moreCoinBgTex.getRegionWidth(), moreCoinBgTex.getRegionHeight());
        closeBtn.draw(batch);
        buyBtn.draw(batch);
        // The highlight is drawn only once a row has been selected.
        if (selectId >= 0 && selectId <= 5) {
            batch.draw(buttonselectTex, selectX, selectId * selectSpanY + selectY, buttonselectTex.getRegionWidth(), buttonselectTex.getRegionHeight());
        }
        drawDollar();
    }

    public void drawDollar() {
        int i;
        for (i = 0; i < TotalBillItemNum; i++) {
            // Coin amounts are right-aligned so every number ends at x=210; a number 40 pixels
            // wide starts at 170.
            numWords.drawNum(batch, WordActivity.SKU_NUM[i], coinNumRightX - numWords.getNumWidth(WordActivity.SKU_NUM[i]), coinNumY + i * coinNumSpanY);
        }
        // Prices are drawn with no extra digit spacing, and setDefaultSpanX afterwards restores
        // the spacing for later drawNum calls on the same NumWords.
        numWords.setNumSpanX(0);
        for(i = 0;i<TotalBillItemNum;i++){
            batch.draw(dollarTex, dollarX, dollarY+i*dollarSpanY, dollarTex.getRegionWidth(), dollarTex.getRegionHeight());
            numWords.drawNum(batch, WordActivity.SKU_PRICE[i], dollarNumX, dollarNumY+i*dollarNumSpanY);
        }
        numWords.setDefaultSpanX();
    }

    //指针按下
    public boolean touchDown(float x, float y) {
        // Buttons are tested in the order close, buy, then rows, and the first hit returns, so one
        // touch plays at most one click.
        if (closeBtn.touchDown(x, y)) {
            mGameScreen.mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
            return true;
        }
        if (buyBtn.touchDown(x, y)) {
            mGameScreen.mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
            return true;
        }
        for (int i = 0; i < coinRectBtn.length; i++) {
            if (coinRectBtn[i].touchDown(x, y)) {
                mGameScreen.mWordGame.mMusicUtil.soundObjList.add(new SoundObject("click2.ogg", System.currentTimeMillis()));
                return true;
            }
        }
        return false;
    }

    //指针松开
    public boolean touchUp(float x, float y) {
        if (closeBtn.touchUp(x, y)) {
            // Closing clears the flag on the game, main, stage-select and pass-select screens, so
            // the panel stops showing on each of them.
            mGameScreen.isShowBillingLayer = false;
            mGameScreen.mWordGame.mMainScreen.isShowBillLayer = false;
            mGameScreen.mWordGame.mStageSelectScreen.isShowBillingLayer = false;
            mGameScreen.mWordGame.mPassSelectScreen.isShowBillingLayer = false;
            return true;
        }
        if (buyBtn.touchUp(x, y)) {
            // The message id is 10+selectId, so row 3 sends 13. With no row selected, the buy tap
            // is still consumed but nothing is sent.
            if (selectId>=0&&selectId<=5) {
                switch(selectId){
                    case 0:
                        mGameScreen.mWordGame.mWordActivity.mHandler.sendEmptyMessage(10);
                        break;
                    case 1:
                        mGameScreen.mWordGame.mWordActivity.mHandler.sendEmptyMessage(11);
                        break;
                    case 2:
                        mGameScreen.mWordGame.mWordActivity.mHandler.sendEmptyMessage(12);
                        break;
                    case 3:
                        mGameScreen.mWordGame.mWordActivity.mHandler.sendEmptyMessage(13);
                        break;
                    case 4:
                        mGameScreen.mWordGame.mWordActivity.mHandler.sendEmptyMessage(14);
                        break;
                    case 5:
                        mGameScreen.mWordGame.mWordActivity.mHandler.sendEmptyMessage(15);
                        break;
                }
            }
            return true;
        }
        for (int i = 0; i < coinRectBtn.length; i++) {
            if (coinRectBtn[i].touchUp(x, y)) {
                // Releasing on a row only selects it; a purchase needs a separate release on the
                // buy button.
                selectId = i;
                return true;
            }
        }
        return false;
    }
}
