// Stand-in for the early libGDX API (old scene2d), written for this project: starts at its up
// patch's size, is pressed by a touchDown, and on a touchUp that its hit accepts calls its
// ClickListener. Draws its down patch while pressed, else its up patch.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Button extends Actor {
	public ButtonStyle style;
	public boolean isPressed;
	private ClickListener listener;

	public Button(ButtonStyle style) {
		this.style = style;
		if (style.up != null) {
			width = style.up.getTotalWidth();
			height = style.up.getTotalHeight();
		}
	}

	public void setClickListener(ClickListener listener) {
		this.listener = listener;
	}

	public boolean touchDown(float x, float y, int pointer) {
		isPressed = true;
		return true;
	}

	public void touchUp(float x, float y, int pointer) {
		isPressed = false;
		if (listener != null && hit(x, y) != null) listener.click(this, x, y);
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		NinePatch patch = isPressed && style.down != null ? style.down : style.up;
		if (patch == null) return;
		float dx = isPressed ? style.pressedOffsetX : style.unpressedOffsetX, dy = isPressed ? style.pressedOffsetY : style.unpressedOffsetY;
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		patch.draw(batch, x + dx, y + dy, width, height);
	}

	public static class ButtonStyle {
		public NinePatch up, down, checked;
		public float pressedOffsetX, pressedOffsetY, unpressedOffsetX, unpressedOffsetY;

		public ButtonStyle() {
		}

		public ButtonStyle(NinePatch up, NinePatch down, NinePatch checked, float pressedOffsetX, float pressedOffsetY,
				float unpressedOffsetX, float unpressedOffsetY) {
			this.up = up;
			this.down = down;
			this.checked = checked;
			this.pressedOffsetX = pressedOffsetX;
			this.pressedOffsetY = pressedOffsetY;
			this.unpressedOffsetX = unpressedOffsetX;
			this.unpressedOffsetY = unpressedOffsetY;
		}
	}
}
