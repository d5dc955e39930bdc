// Stand-in for the early libGDX API (old scene2d), written for this project: shows one widget
// through its bounds. layout sizes the widget to at least the pane's height from its preferred
// height; the vertical scroll amount (0 shows the widget's top, the maximum its bottom) places
// it; a vertical drag on the pane scrolls it. Nothing is clipped. Draws its background, the
// widget, and the vertical track and knob when the widget is taller than the pane.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ScrollPane extends Group {
	private final Actor widget;
	private final ScrollPaneStyle style;
	private boolean disableY;
	private float amountY, maxY, lastY;

	public ScrollPane(Actor widget, ScrollPaneStyle style) {
		this.widget = widget;
		this.style = style;
		addActor(widget);
	}

	/** Only vertical scrolling exists here, so x is ignored. */
	public void setScrollingDisabled(boolean x, boolean y) {
		disableY = y;
	}

	public void layout() {
		float pref = widget instanceof Widget ? ((Widget) widget).getPrefHeight() : widget.height;
		widget.height = Math.max(height, pref);
		maxY = widget.height - height;
		amountY = Math.max(0, Math.min(maxY, amountY));
		widget.x = 0;
		widget.y = height - widget.height + amountY;
	}

	public void setScrollPercentY(float percent) {
		amountY = percent * maxY;
		layout();
	}

	/** The pane takes every touch within its bounds, for dragging. */
	public Actor hit(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	public boolean touchDown(float x, float y, int pointer) {
		lastY = y;
		return true;
	}

	public void touchDragged(float x, float y, int pointer) {
		if (!disableY) {
			amountY += y - lastY;
			layout();
		}
		lastY = y;
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		layout();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (style.background != null) style.background.draw(batch, x, y, width, height);
		super.draw(batch, parentAlpha);
		if (maxY > 0 && style.vScroll != null && style.vScrollKnob != null) {
			float w = style.vScrollKnob.getTotalWidth();
			float h = Math.max(style.vScrollKnob.getMinHeight(), height * height / widget.height);
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			style.vScroll.draw(batch, x + width - w, y, w, height);
			style.vScrollKnob.draw(batch, x + width - w, y + (height - h) * (1 - amountY / maxY), w, h);
		}
	}

	public static class ScrollPaneStyle {
		public NinePatch background, hScroll, hScrollKnob, vScroll, vScrollKnob;

		public ScrollPaneStyle() {
		}

		public ScrollPaneStyle(NinePatch background, NinePatch hScroll, NinePatch hScrollKnob, NinePatch vScroll, NinePatch vScrollKnob) {
			this.background = background;
			this.hScroll = hScroll;
			this.hScrollKnob = hScrollKnob;
			this.vScroll = vScroll;
			this.vScrollKnob = vScrollKnob;
		}
	}
}
