/*
 * Shows a loading screen while the shared AssetManager works through the assets queued by init
 * (textures, atlases and sounds) or by loadStageTexture. Each frame it draws a background, the
 * loading text and 0 to 3 animated dots. In state_to_main it waits until the queue is done and at
 * least LOAD_TOTALTIME ms have passed since init, sends handler message 2, then 0.5 s later loads
 * fonts and game textures and switches to the main screen. In state_to_stage it opens the
 * pass-select screen with sceneId as soon as loading ends. Any exception while loading prints the
 * trace and ends the process.
 */
package com.game.guessbrand.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LoadingScreen extends InputAdapter implements Screen {
    /**
     * Seconds per dot step; count advances once each time curTime reaches this value.
     */
    public static final float pointTime = 0.7f;
    public static final int loadTextX = 130;
    public static final int loadTextY = 250;
    public static final int pointY = 262;
    public static final int pointX1 = 326;
    public static final int pointX2 = pointX1 + 26;
    public static final int pointX3 = pointX2 + 26;
    /**
     * Minimum time in milliseconds the main-screen load stays visible, measured from init, even
     * when assets finish sooner.
     */
    public static final int LOAD_TOTALTIME = 5500;
    public static final int state_to_main = 1;
    public static final int state_to_stage = 2;
    public int count = 0;
    public float curTime = 0;
    /**
     * Seconds counted after loading and the minimum time are both satisfied; the value 0 also
     * marks that message 2 has not been sent yet.
     */
    public float handleDelayTime = 0;
    public int state = state_to_main;
    public int sceneId = 0;
    /**
     * Holds the atlas name most recently queued by loadStageTexture, which hasToLoad compares
     * against.
     */
    public String lastTexName = "";
    private long loadingStartTime;
    private WordGame mWordGame;
    private OrthographicCamera guiCam;
    private SpriteBatch batch;
    //标题加载的纹理
    private Texture loadTex;

    private Texture bgTex;

    private TextureRegion fontTex;
    private TextureRegion pointTex;

    public LoadingScreen(WordGame mWordGame) {
        this.mWordGame = mWordGame;
        guiCam = mWordGame.guiCam;
        batch = mWordGame.batch;

        curTime = 0;
        count = 0;
    }

    public void loadTexture() {
        bgTex = new Texture(Gdx.files.internal("main_bg.jpg"));
        bgTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadTex = new Texture(Gdx.files.internal("loading_text.png"));
        loadTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Both regions are cut from loadTex: the text is 174x39 at (1,17) and the dot is 16x14 at
        // (1,1).
        fontTex = new TextureRegion(loadTex, 1, 17, 174, 39);
        pointTex = new TextureRegion(loadTex, 1, 1, 16, 14);
    }

    public void disposeTexture() {
        bgTex.dispose();
        bgTex = null;
        loadTex.dispose();
        loadTex = null;
    }

    public void init() {
        loadTexture();
        loadUITexture();
        loadSound();
        // The timestamp is taken after queuing, so LOAD_TOTALTIME counts from the end of init.
        loadingStartTime = System.currentTimeMillis();
        handleDelayTime = 0;
    }

    //加载必需的UI纹理
    public void loadUITexture() {
        mWordGame.mAssetManager.load("game_run_bg.jpg",Texture.class);
        mWordGame.mAssetManager.load("main_bg.jpg",Texture.class);
        mWordGame.mAssetManager.load("mainelements.atlas", TextureAtlas.class);
        mWordGame.mAssetManager.load("gameelements.atlas", TextureAtlas.class);
        mWordGame.mAssetManager.load("selectbg.jpg", Texture.class);
        mWordGame.mAssetManager.load("selectelements.atlas", TextureAtlas.class);
    }

    //判断是否需要加载
    public boolean hasToLoad(String atlasName) {
        // Compares only against the last queued name, so asking for the same atlas twice in a row
        // does not reload it.
        if (!(lastTexName.equals(atlasName))) {
            return true;
        }
        return false;
    }

    //重新加载页面纹理
    public void loadStageTexture(String atlasName) {
        // The previous stage atlas is unloaded before the new one is queued, so at most one stage
        // atlas stays loaded. The isLoaded check skips the unload when lastTexName is not a loaded
        // asset, as on the first call.
        if(mWordGame.mAssetManager.isLoaded(lastTexName)){
            mWordGame.mAssetManager.unload(lastTexName);
        }
        mWordGame.mAssetManager.load(atlasName, TextureAtlas.class);
        lastTexName = atlasName;
    }

    public void loadSound() {
        mWordGame.mAssetManager.load("click2.ogg",
                Sound.class);
        mWordGame.mAssetManager.load("buy_item.ogg",Sound.class);
        mWordGame.mAssetManager.load("coin2.ogg",Sound.class);
        mWordGame.mAssetManager.load("letterup.ogg",Sound.class);
        mWordGame.mAssetManager.load("letterdown.ogg",Sound.class);
        mWordGame.mAssetManager.load("right.ogg",Sound.class);
        mWordGame.mAssetManager.load("wrong.ogg",Sound.class);
    }

    @Override
    public void render(float delta) {
        GLCommon gl = Gdx.gl;
        gl.glClearColor(0f, 0f, 0f, 0f);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        //画背景图
        batch.begin();
        // The opaque background is drawn with blending off in its own batch pass, and blending is
        // turned back on for the text and dots.
        batch.disableBlending();
        // This int overload draws a 480x800 pixel source region starting at texel (1,1) at the
        // screen origin.
        batch.draw(bgTex, 0, 0, 1, 1, 480, 800);
        batch.end();
        //画loading相关的
        batch.begin();
        batch.enableBlending();
        batch.draw(fontTex, loadTextX, loadTextY, fontTex.getRegionWidth(), fontTex.getRegionHeight());
        curTime += delta;
        // The dot cycle follows count%4: 0 shows none, and 1 to 3 show that many. Example: after
        // 2.1 s count is 3, giving three dots; at 2.8 s count is 4 and the dots clear.
        if (curTime >= pointTime) {
            curTime = 0;
            count++;
        }
        if (count % 4 == 1) {
            batch.draw(pointTex, pointX1, pointY, pointTex.getRegionWidth(), pointTex.getRegionHeight());
        } else if (count % 4 == 2) {
            batch.draw(pointTex, pointX1, pointY, pointTex.getRegionWidth(), pointTex.getRegionHeight());
            batch.draw(pointTex, pointX2, pointY, pointTex.getRegionWidth(), pointTex.getRegionHeight());
        } else if (count % 4 == 3) {
            batch.draw(pointTex, pointX1, pointY, pointTex.getRegionWidth(), pointTex.getRegionHeight());
            batch.draw(pointTex, pointX2, pointY, pointTex.getRegionWidth(), pointTex.getRegionHeight());
            batch.draw(pointTex, pointX3, pointY, pointTex.getRegionWidth(), pointTex.getRegionHeight());
        }
        batch.end();
        //判断是否加载完成
        if (state == state_to_main) {
            try {
                // update must be called every frame to advance loading, and it returns true only
                // once the whole queue has finished.
                if (mWordGame.mAssetManager.update()) {
                    if ((System.currentTimeMillis() - loadingStartTime) >= LOAD_TOTALTIME) {
                        // Because handleDelayTime becomes non-zero on the next line, the message
                        // is sent only on the first qualifying frame.
                        if (handleDelayTime == 0) {
                            mWordGame.mWordActivity.mHandler
                                    .sendEmptyMessage(2);
                        }
                        handleDelayTime += delta;
                        // Example: at 60 fps, delta is about 0.0167, so the switch happens on
                        // roughly the 30th frame after message 2.
                        if (handleDelayTime >= 0.5f) {
                            //加载字体
                            WordGame.loadFont();
                            mWordGame.mGameScreen.loadTextures();
                            //将numwords传入selectscreen中
                            mWordGame.mPassSelectScreen.mNumWords = mWordGame.mGameScreen.numWords;
                            mWordGame.setMainScreen();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.exit(0);
            }
        } else if (state == state_to_stage) {
            try {
                if (mWordGame.mAssetManager.update()) {
                    // The stage path has no minimum time and switches on the first frame that
                    // update reports completion.
                    mWordGame.setPassSelectScreen(sceneId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.exit(0);
            }

        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    /**
     * Drops the shared references and frees this screen's own two textures; render cannot be used
     * afterwards, because bgTex and loadTex are null.
     */
    public void disposeRes() {
        mWordGame = null;
        guiCam = null;
        batch = null;
        disposeTexture();
    }

    public void onBack() {

    }
}
