package com.game.guessbrand.container;

import android.util.Log;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * setParameter stores its results in static fields that drawString reads later, so it must run
 * first, and every caller shares that state.
 */
public class DrawStringUtil {
	static float height ;
	static float width;
	static float scaleX;
	static float scaleY;
	static float spans ;
	static String []strs;
	/**
	 * 将字符集居中显示在指定矩形框中
	 * @param font
	 * @param areaWidth 
	 * @param areaHeight
	 * @param str
	 */
	public static void setParameter(BitmapFont font,float areaWidth,float areaHeight,String []str)
	{
		width=areaWidth;
		height=areaHeight;
		strs=str;
		float allWidth=0;
		for(int i=0;i<strs.length;i++)
		{
			allWidth+=font.getBounds(strs[i]).width;
		}
		
		// The free width is split evenly over strs.length+1 gaps, one at each edge and one between
		// each pair: width 100 with two 30-wide strings gives (100-60)/3 ≈ 13.3.
		spans=(width-allWidth)/(strs.length+1);
		// If a gap is under 2, the font shrinks once by 10% and the gap is recomputed. The new
		// scale stays on the font, and the gap may still be under 2.
		if(spans<2.0f)
		{
			allWidth=0;
			font.setScale(font.getScaleX()*0.9f, font.getScaleY()*0.9f);
			for(int i=0;i<strs.length;i++)
			{
				allWidth+=font.getBounds(strs[i]).width;
			}
			
			spans=(width-allWidth)/(strs.length+1);
		}
	}
	public static void drawString(BitmapFont font,SpriteBatch spriteBatch,float x,float y)
	{
		float allWidth=0;
		for(int i=0;i<strs.length;i++)
		{
			if(i==0)
			{
				//第一个字符串可以用居中绘制方法
				float len=font.getBounds(strs[i]).width;
				font.draw(spriteBatch, strs[i], x+spans, y+(height-font.getBounds(strs[i]).height)/2f);
				allWidth+=len;
			}
			else
			{
				//后面的字符串只有Y居中，x的位置由上一个字符串的结束位置加上spans
				float len=font.getBounds(strs[i]).height;
				allWidth+=spans;
				// Each later string starts where the previous one ended, plus one gap.
				font.draw(spriteBatch, strs[i], x+allWidth, y+(height-len)/2);
				allWidth+=font.getBounds(strs[i]).width;
			}
		}
	}
	
	/**
	 * 将所有字符都靠左对齐并以sp为间距来绘制所有字符串
	 * @param font
	 * @param spriteBatch
	 * @param x
	 * @param y
	 * @param sp
	 * @param strs
	 */
	public static void drawString_alignLeft(BitmapFont font,SpriteBatch spriteBatch,float x,float y,float sp,String []strs)
	{
		float curWidth=0;
		for(int i=0;i<strs.length;i++){
			font.draw(spriteBatch, strs[i], x+curWidth, y);
			curWidth+=font.getBounds(strs[i]).width+sp;
		}
	}
	
	/**
	 * 将所有字符以sp为间距自动居中绘制
	 * @param font
	 * @param spriteBatch
	 * @param x
	 * @param y
	 * @param width
	 * @param strs
	 */
	public static void drawString_mid(BitmapFont font,SpriteBatch spriteBatch,float x,float y,float width,String []strs)
	{
		float curWidth=0;
		float sp=5.0f;
		for(int i=0;i<strs.length;i++){
			curWidth+=font.getBounds(strs[i]).width;
		}
		// There are only n-1 gaps between n strings. dm is the left margin, and it goes negative
		// when the text is wider than the box.
		curWidth=curWidth+(strs.length-1)*sp;
	
		float dm=(width-curWidth)/2;
		curWidth=0;
		for(int i=0;i<strs.length;i++){
			font.draw(spriteBatch, strs[i], x+curWidth+dm, y);
			curWidth+=font.getBounds(strs[i]).width+sp;
		}
	}
	
	/**
	 * 自适应绘制所有字符串到指定矩形框中，其中的绘制方式
	 * 是为了使字符在起始和结束位置尽量靠近两边边缘，而字符
	 * 之间的间距自适应，当字符之间的间距小于0间距时，做换行处理。最后
	 * 也返回总的高度
	 * @param font
	 * @param spriteBatch
	 * @param x
	 * @param y
	 * @param width
	 * @param strs
	 * @return 绘制的总高度
	 */
	public static float drawWrapped_autoSpan(BitmapFont font,SpriteBatch spriteBatch,float x,float y,float width,String []strs)
	{	
		float tempWidth=0;//记录当前串联字符串的宽度
		float tempAllWidth=0;//记录当前所有字符串的宽度（包括间距）
		float sp_Min=2.0f;//记录最小间距
		float sp=10.0f;//记录原始间距
		int count=0;//有多少个能放在同一行绘制
		float height=0;//记录总高度
		float height_=10;//两行之间的默认高度
		float allHeight=0;
		for(int i=0;i<strs.length;i++)
		{
			tempWidth+=font.getBounds(strs[i]).width;
			tempAllWidth+=font.getBounds(strs[i]).width;
				
			//如果tempAllWidth<=width的话 说明当前行还能放下
			if(tempAllWidth<=width)
			{
				count++;
				
				if(i==strs.length-1)
				{
					float dd=0;//表示每个字符的x轴方向的偏移量,当前偏移量
			
					//开始绘制
					for(int j=i-count+1;j<i+1;j++)
					{
						font.draw(spriteBatch, strs[j], x+dd, y-height);
						dd=dd+font.getBounds(strs[j]).width+sp;
					}
					
					height+=font.getBounds(strs[0]).height;
					height+=height_;	
					allHeight=height;
				}
			}
			else
			{
				//如果超过长度，判断分散情况，若<=l_min*count则在同一行显示，若超过l_min*count,则跳到下一行！
				float d=tempAllWidth-width;
				// Each of the count gaps can shrink from 10 down to 2, so an overflow of at least
				// count*8 breaks the line before string i. A smaller overflow keeps string i on
				// this row and spreads the leftover width over the gaps. A string that overflows
				// an empty row (count 0) is drawn on a row of its own.
				if(count>0 && d>=count*(sp-sp_Min))//需要换行
				{
					//注意是从第一个开始 到第i-1个，第一种情况将i-1变成第一个字符串！
					//第一行绘制到第i-1个字符，然后第i个字符另起一行（相当于将i-1变成了第一个，而第一个的位置变成无限远！）
					float dm=5;
					float dd=0;//表示每个字符的x轴方向的偏移量,当前偏移量
					//开始绘制
					for(int j=i-count;j<i;j++)
					{
						font.draw(spriteBatch, strs[j], x+dd, y-height);
						dd=dd+font.getBounds(strs[j]).width+dm;
					}
					
					// Every row's height is taken from strs[0] plus 10, whatever strings the row
					// holds.
					height+=font.getBounds(strs[0]).height;
					height+=height_;		
					count=0;
					tempWidth=0;
					tempAllWidth=0;
					// Stepping i back makes the loop take string i again as the first string of
					// the next row.
					i=i-1;
				}
				else
				{
					//按当前文件的排布排版到下一行
					float dm=(width-tempWidth)/count;
					float dd=0;//表示每个字符的x轴方向的偏移量,当前偏移量
					//开始绘制
					for(int j=i-count;j<i+1;j++)
					{
						font.draw(spriteBatch, strs[j], x+dd, y-height);
						dd=dd+font.getBounds(strs[j]).width+dm;
					}
					height+=font.getBounds(strs[0]).height;
					height+=height_;
					
					count=0;
					tempWidth=0;
					tempAllWidth=0;
					if(i==strs.length-1)
					{
						allHeight=height;
					}
				}
			}		
			// A 10-unit gap is counted after each string, so the next fit test includes it.
			tempAllWidth+=sp;
		}
		return allHeight;
	}
	
	/**
	 * 自适应获取指定矩形框的高度，其中的绘制方式
	 * 是为了使字符在起始和结束位置尽量靠近两边边缘，而字符
	 * 之间的间距自适应，当字符之间的间距小于0间距时，做换行处理。最后
	 * 也返回总的高度
	 * @param font
	 * @param width
	 * @param strs
	 */
	public static float getHeight_autoSpan(BitmapFont font,float width,String []strs)
	{	
		float tempAllWidth=0;//记录当前所有字符串的宽度（包括间距）
		float sp_Min=2.0f;//记录最小间距
		float sp=10.0f;//记录原始间距
		int count=0;//有多少个能放在同一行绘制
		float height=0;//记录总高度
		float height_=10;//两行之间的默认高度
		float allHeight=0;
		for(int i=0;i<strs.length;i++)
		{
			tempAllWidth+=font.getBounds(strs[i]).width;
				
			//如果tempAllWidth<=width的话 说明当前行还能放下
			if(tempAllWidth<=width)
			{
				count++;
				if(i==strs.length-1)
				{
					height+=font.getBounds(strs[0]).height;
					height+=height_;	
					allHeight=height;
				}
			}
			else
			{
				//如果超过长度，判断分散情况，若<=l_min*count则在同一行显示，若超过l_min*count,则跳到下一行！
				float d=tempAllWidth-width;
				// The same rows as drawWrapped_autoSpan: a break at an overflow of count*8, and a
				// string that overflows an empty row takes a row of its own.
				if(count>0 && d>=count*(sp-sp_Min))//需要换行
				{
					//注意是从第一个开始 到第i-1个，第一种情况将i-1变成第一个字符串！
					//第一行绘制到第i-1个字符，然后第i个字符另起一行（相当于将i-1变成了第一个，而第一个的位置变成无限远！）
					Log.i("test", "the i="+i);
					count=0;
					tempAllWidth=0;
					height+=font.getBounds(strs[0]).height;
					height+=height_;		
					i=i-1;
				}
				else
				{
					//按当前文件的排布排版到下一行
					count=0;
					tempAllWidth=0;
					height+=font.getBounds(strs[0]).height;
					height+=height_;
					if(i==strs.length-1)
					{
						allHeight=height;
					}
				}
			}		
			tempAllWidth+=sp;
		}
		return allHeight;
	}
	
	
}
