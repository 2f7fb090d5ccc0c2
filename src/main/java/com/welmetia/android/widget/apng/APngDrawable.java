/*
 * Decodes an animated PNG into a list of fully composed bitmaps and plays them. start() hands
 * decoding to the executor. decode reads the whole stream and sorts the chunks into the header,
 * the chunks every frame needs, and each frame's data. It rebuilds each frame as a standalone PNG
 * through decodeFrame and writeChunk, then composes it onto a canvas-sized bitmap. The results are
 * posted to the main-looper handler, which is the only place frames, delays and plays are written.
 * The advance runnable then steps frameIndex, waiting each frame's delay, and draw shows only
 * frames[frameIndex], so nothing appears before decoding ends.
 */
package com.welmetia.android.widget.apng;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.zip.CRC32;

/**
 * Plays an animated PNG. The frames are decoded on the given executor when first started (each
 * frame is rebuilt as a plain PNG and composed with its blend and dispose operations), then shown
 * on the main thread with their own delays, as many times as the file asks (forever for 0). A PNG
 * without animation shows as a still image.
 */
public class APngDrawable extends Drawable implements Animatable {
    /**
     * The eight-byte PNG signature: decode skips this many bytes before the first chunk, and
     * decodeFrame writes it at the start of every rebuilt frame.
     */
    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
    /**
     * Lower bound for every frame delay, so a zero delay in the file becomes 10 ms; it is also the
     * delay stored for a still image.
     */
    private static final int MIN_DELAY_MS = 10;

    private final Callable<InputStream> source;
    private final ExecutorService executor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int width, height;
    /**
     * Null until a decode succeeds; it is then set together with delays and plays, on the main
     * thread.
     */
    private List<Bitmap> frames;
    private List<Integer> delays;
    /**
     * plays is the play count from the file (0 means endless), played counts the passes finished
     * in the current run, and frameIndex is the frame that draw shows.
     */
    private int plays, played, frameIndex;
    /**
     * decoding stops a second start() from queueing another decode while one is still pending.
     */
    private boolean running, decoding;
    private AnimationCallback animationCallback;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            // With fewer than two frames nothing is rescheduled, so a still image never steps.
            if (!running || frames == null || frames.size() < 2) {
                return;
            }
            int next = frameIndex + 1;
            // Wrapping past the last frame ends one pass. With plays = 2 and three frames, the
            // first wrap sets played to 1 and frame 0 follows. The second wrap sets played to 2
            // and calls stop(), which leaves frame 2 on screen.
            if (next >= frames.size()) {
                played++;
                if (plays > 0 && played >= plays) {
                    stop();
                    return;
                }
                next = 0;
            }
            frameIndex = next;
            invalidateSelf();
            // The wait uses the delay of the frame just shown.
            handler.postDelayed(this, delays.get(frameIndex));
        }
    };

    /**
     * The source is opened here once for the image size (from the header) and again for decoding.
     */
    public APngDrawable(Callable<InputStream> source, ExecutorService executor) {
        this.source = source;
        this.executor = executor;
        int w = -1, h = -1;
        // The source is opened this first time only to read the size; a failure or a null stream
        // leaves both at -1.
        try (InputStream in = source.call()) {
            if (in != null) {
                DataInputStream data = new DataInputStream(in);
                // The 16 bytes cover the signature, the IHDR length and the IHDR type, so the next
                // two big-endian ints are the width and height.
                byte[] head = new byte[16];
                data.readFully(head);
                w = data.readInt();
                h = data.readInt();
            }
        } catch (Exception e) {
            // size stays unknown
        }
        width = w;
        height = h;
    }

    public void setAnimationCallback(AnimationCallback animationCallback) {
        this.animationCallback = animationCallback;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        // played restarts at 0 but frameIndex is kept, so a restart resumes on the same frame with
        // the full play count again.
        played = 0;
        if (animationCallback != null) {
            animationCallback.animationStart();
        }
        if (frames != null) {
            handler.postDelayed(advance, delays.get(frameIndex));
        } else if (!decoding) {
            decoding = true;
            executor.execute(() -> {
                List<Bitmap> decodedFrames = new ArrayList<>();
                List<Integer> decodedDelays = new ArrayList<>();
                // Decoding fills local lists off the main thread; only the posted block below
                // copies them into the fields.
                int decodedPlays = decode(decodedFrames, decodedDelays);
                handler.post(() -> {
                    decoding = false;
                    // An unreadable source leaves frames null, so a later start() tries to decode
                    // again.
                    if (decodedFrames.isEmpty()) {
                        return;
                    }
                    frames = decodedFrames;
                    delays = decodedDelays;
                    plays = decodedPlays;
                    frameIndex = 0;
                    invalidateSelf();
                    // If stop() ran during decoding, the first frame is still installed and drawn,
                    // but the animation does not step.
                    if (running) {
                        handler.postDelayed(advance, delays.get(0));
                    }
                });
            });
        }
    }

    @Override
    public void stop() {
        // The pending step is removed before the running check, so this also clears a step when
        // running was already false.
        handler.removeCallbacks(advance);
        if (running) {
            running = false;
            if (animationCallback != null) {
                animationCallback.animationEnd();
            }
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        if (frames != null) {
            canvas.drawBitmap(frames.get(frameIndex), null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Fills the frame and delay lists and returns the play count; the lists stay empty when the
     * source can't be read.
     */
    private int decode(List<Bitmap> outFrames, List<Integer> outDelays) {
        byte[] bytes;
        try (InputStream in = source.call()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // The whole file is held in memory because it may be parsed twice: once chunk by
            // chunk, and for a still image again by BitmapFactory.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (Exception e) {
            return 0;
        }
        ByteBuffer png = ByteBuffer.wrap(bytes);
        byte[] ihdr = null;
        ByteArrayOutputStream shared = new ByteArrayOutputStream();
        List<int[]> controls = new ArrayList<>();
        List<ByteArrayOutputStream> frameData = new ArrayList<>();
        int playCount = 0;
        boolean animated = false, seenIdat = false;
        png.position(SIGNATURE.length);
        // A chunk needs at least 12 bytes: length, type and CRC. A negative length, or one longer
        // than the bytes left (data plus 4 CRC bytes), ends parsing and keeps the chunks read so
        // far.
        while (png.remaining() >= 12) {
            int length = png.getInt();
            byte[] typeBytes = new byte[4];
            png.get(typeBytes);
            String type = new String(typeBytes);
            if (length < 0 || length + 4 > png.remaining()) {
                break;
            }
            byte[] data = new byte[length];
            png.get(data);
            png.getInt();
            ByteBuffer chunk = ByteBuffer.wrap(data);
            switch (type) {
                case "IHDR":
                    ihdr = data;
                    break;
                case "acTL":
                    animated = true;
                    // acTL holds the frame count, which is skipped, and then the play count.
                    chunk.getInt();
                    playCount = chunk.getInt();
                    break;
                case "fcTL":
                    // Past the sequence number, the array holds width, height, x, y, delay
                    // numerator, delay denominator, dispose op and blend op. Each fcTL also opens
                    // a data buffer, which keeps controls and frameData index-aligned.
                    chunk.getInt();
                    controls.add(new int[]{chunk.getInt(), chunk.getInt(), chunk.getInt(), chunk.getInt(),
                            chunk.getShort() & 0xffff, chunk.getShort() & 0xffff, chunk.get(), chunk.get()});
                    frameData.add(new ByteArrayOutputStream());
                    break;
                case "IDAT":
                    seenIdat = true;
                    // IDAT counts as frame data only after an fcTL, that is, when the default
                    // image is also the first frame.
                    if (!frameData.isEmpty()) {
                        frameData.get(frameData.size() - 1).write(data, 0, data.length);
                    }
                    break;
                case "fdAT":
                    if (!frameData.isEmpty()) {
                        // The first 4 bytes of fdAT are a sequence number; dropping them leaves
                        // plain image data.
                        frameData.get(frameData.size() - 1).write(data, 4, data.length - 4);
                    }
                    break;
                case "IEND":
                    break;
                default:
                    // Other chunks seen before the first IDAT, such as the palette, are copied
                    // into every rebuilt frame; later ones are left out.
                    if (!seenIdat) {
                        writeChunk(shared, typeBytes, data);
                    }
                    break;
            }
        }
        // Without acTL, IHDR or any fcTL, the file is decoded as an ordinary PNG and becomes one
        // frame with play count 0.
        if (!animated || ihdr == null || controls.isEmpty()) {
            Bitmap still = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (still != null) {
                outFrames.add(still);
                outDelays.add(MIN_DELAY_MS);
            }
            return 0;
        }

        int canvasWidth = ByteBuffer.wrap(ihdr).getInt(0), canvasHeight = ByteBuffer.wrap(ihdr).getInt(4);
        Bitmap composed = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(composed);
        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        for (int i = 0; i < controls.size(); i++) {
            int[] c = controls.get(i);
            // The frame's rectangle on the canvas runs from (x, y) to (x + width, y + height).
            Rect region = new Rect(c[2], c[3], c[2] + c[0], c[3] + c[1]);
            Bitmap frame = decodeFrame(ihdr, shared.toByteArray(), frameData.get(i).toByteArray(), c[0], c[1]);
            // A frame that fails to decode adds neither a bitmap nor a delay.
            if (frame == null) {
                continue;
            }
            // Dispose op 0 keeps the canvas, 1 clears the region afterwards, and 2 restores what
            // was there before. Op 2 on the first frame is treated as 1.
            int dispose = i == 0 && c[6] == 2 ? 1 : c[6];
            // This snapshot has to be taken before the frame is drawn.
            Bitmap previous = dispose == 2 ? composed.copy(Bitmap.Config.ARGB_8888, true) : null;
            // Blend op 0 replaces the region, so the region is cleared first; any other value
            // draws over the pixels already there.
            if (c[7] == 0) {
                canvas.drawRect(region, clear);
            }
            canvas.drawBitmap(frame, null, region, null);
            // An immutable copy is stored because the canvas keeps changing for later frames.
            outFrames.add(composed.copy(Bitmap.Config.ARGB_8888, false));
            // The delay in ms is numerator × 1000 / denominator, with 0 counting as 100: 3/30
            // gives 100 ms, and 1/0 gives 10 ms.
            int denominator = c[5] == 0 ? 100 : c[5];
            outDelays.add(Math.max(MIN_DELAY_MS, c[4] * 1000 / denominator));
            // Dispose runs after the copy, so it changes only the canvas the next frame starts
            // from.
            if (dispose == 1) {
                canvas.drawRect(region, clear);
            } else if (previous != null) {
                canvas.drawRect(region, clear);
                canvas.drawBitmap(previous, region, region, null);
            }
        }
        return playCount;
    }

    private static Bitmap decodeFrame(byte[] ihdr, byte[] sharedChunks, byte[] idat, int frameWidth, int frameHeight) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(SIGNATURE);
            // The IHDR is cloned so the shared header keeps the canvas size while this copy
            // carries the frame's size.
            ByteBuffer header = ByteBuffer.wrap(ihdr.clone());
            header.putInt(0, frameWidth);
            header.putInt(4, frameHeight);
            writeChunk(out, "IHDR".getBytes(), header.array());
            out.write(sharedChunks);
            // All of the frame's data goes into one IDAT, followed by an empty IEND.
            writeChunk(out, "IDAT".getBytes(), idat);
            writeChunk(out, "IEND".getBytes(), new byte[0]);
            byte[] bytes = out.toByteArray();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes a chunk as big-endian length, type and data, then a CRC-32 over the type and data.
     */
    private static void writeChunk(ByteArrayOutputStream out, byte[] type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type);
        crc.update(data);
        ByteBuffer head = ByteBuffer.allocate(8).putInt(data.length).put(type);
        out.write(head.array(), 0, 8);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
