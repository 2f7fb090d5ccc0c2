/*
 * Generates a four-character code and a noisy image of it, keeping the code for later comparison.
 * One shared instance holds the random source and the last code, so each new bitmap replaces the
 * code the previous one showed. createBitmap has to run before getCode returns a drawn code.
 */
package com.welmetia.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Local captcha for the sign-in and register forms: each createBitmap draws a new random code,
 * and getCode returns the text of the last one drawn.
 */
public class CodeUtils {
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int LENGTH = 4, WIDTH = 200, HEIGHT = 80, FONT_SIZE = 48, LINES = 4;
    private static CodeUtils instance;

    private final Random random = new Random();
    private String code = "";

    /**
     * Created on the first call and reused after that, so every caller shares one code.
     */
    public static CodeUtils getInstance() {
        if (instance == null) {
            instance = new CodeUtils();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        // Splits the width into LENGTH+1 slots of 200/5 = 40px each. Character i starts at 20 +
        // 40i plus 0-19px of jitter, so the last starts at 159 at most.
        int step = WIDTH / (LENGTH + 1);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // A skew between -0.5 and 0.5 leans each letter a random way.
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            // The baseline y is 48 plus 0-31, so it falls between 48 and 79, inside the 80px
            // height.
            canvas.drawText(String.valueOf(code.charAt(i)), step / 2f + i * step + random.nextInt(step / 2),
                    FONT_SIZE + random.nextInt(HEIGHT - FONT_SIZE), paint);
        }
        // The lines are drawn after the text so they cross over it.
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINES; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Channels of 0-159 keep every color darker than the white background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
