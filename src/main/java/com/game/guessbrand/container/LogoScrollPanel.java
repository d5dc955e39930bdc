package com.game.guessbrand.container;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/**
 * The scroll pane that HintPanel builds around its HintPage, with the slider style HintPanel
 * gives it.
 */
public class LogoScrollPanel extends ScrollPane {
	
	public LogoScrollPanel(Actor widget, ScrollPaneStyle style) {
		super(widget, style);
	}
	
}
