/*
 * Captures touch strokes both as a bitmap and as a serialized point list. onTouchEvent clamps each
 * event to the view and drives startStroke, extendStroke and finishStroke, which build a Path and
 * bake it into an off-screen bitmap. Each event also appends Samples to currentStroke, which
 * becomes a ListHolder in strokes when the stroke ends. buildSignatureData walks strokes, records
 * their bounds and packs the points into a Container. toPngBytes crops to those bounds, so it
 * relies on an earlier buildSignatureData call.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;

import com.mobile.signengine.Application;

import checks.Checks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class SignatureView extends View {

	private Canvas canvas;
    
	private int penColor  =  Color.BLACK;
	/**
	 * These bounds are written only by buildSignatureData, and toPngBytes reads them to crop the
	 * bitmap.
	 */
	private float minX;
	private float minY;
	
	private float maxX;

	private float maxY;
    
    /**
     * The measured size captured by initBitmap; viewHeight is the reference for flipping y in
     * buildSignatureData.
     */
    private int viewHeight;
    private int viewWidth; 
	
	private float lastX;
    private float lastY;

    /**
     * Set when a stroke was cut off at the view edge; later events are ignored until an UP arrives
     * or the pointer moves back inside.
     */
    private boolean outOfBounds = false;
    private boolean transparent = false;
    
    private ArrayList currentStroke = new ArrayList();
    private ArrayList strokes = new ArrayList();
    private boolean firstPoint = true;
    
    ArrayList listeners = new ArrayList();
    
    private boolean locked = false;
    /**
     * Counts path operations, not samples: startStroke adds 1, extendStroke adds 1 and
     * finishStroke adds 2; buildSignatureData sizes its arrays from this count.
     */
    private int pointCount = 0;
    
    
    /**
     * Latched true once any DOWN reports a non-zero pressure or size; nothing shown here resets
     * them.
     */
    private boolean hasPressure = false;
    private boolean hasSize = false;
    
    
    
    private int touchscreenType;
    
    
    private Bitmap bitmap;
    private Paint  paint;
    private Path   path;
    private long lastEventTime;
    
    
    private boolean stylusOnly = false;

    private static final String[] decodedStrings;

    // Decodes the obfuscated string table
    static {
        String[] strings = new String[9];
        String encoded = Application.GBF("");
        // Sets the shared flag during class initialization, so getFlag returns true from the start
        // unless setFlag is called later.
        setFlag(true);
        int len = 4;
        int offset = -1;
        int tenta = 0;
        while (true)
        {
            offset = offset+1;
            len = len+offset;
            char[] chars = encoded.substring(offset, len).toCharArray();

            for (int i = 0; i < chars.length; i++)
            {
                char c = chars[i];
                switch (i % 7)
                {
                    case 0:
                        c = (char) (c ^ 132);
                        break;
                    case 1:
                        c = (char) (c ^ 177);
                        break;
                    case 2:
                        c = (char) (c ^ 216);
                        break;
                    case 3:
                        c = (char) (c ^ 165);
                        break;
                    case 4:
                        c = (char) (c ^ 26);
                        break;
                    case 5:
                        c = (char) (c ^ 199);
                        break;
                    case 6:
                        c = (char) (c ^ 62);
                        break;
                }
                c = (char) (c ^ '\u00d3');
                chars[i] = c;
            }
            String decoded = new String(chars).intern();
            strings[tenta] = decoded;
            tenta += 1;
            if (len >= 28) {

                String encoded1 = Application.GBF("");
                int len1 = 6;
                int offset1 = -1;
                while (true) {
                    offset1 = offset1 + 1;
                    len1 = len1 + offset1;
                    char[] chars1 = encoded1.substring(offset1, len1).toCharArray();
                    for (int itmp = 0; itmp < chars1.length; itmp++)
                    {
                        char c1 = chars1[itmp];
                        switch (itmp % 7)
                        {
                            case 0:
                                c1 = (char) (c1 ^ 132);
                                break;
                            case 1:
                                c1 = (char) (c1 ^ 177);
                                break;
                            case 2:
                                c1 = (char) (c1 ^ 216);
                                break;
                            case 3:
                                c1 = (char) (c1 ^ 165);
                                break;
                            case 4:
                                c1 = (char) (c1 ^ 26);
                                break;
                            case 5:
                                c1 = (char) (c1 ^ 199);
                                break;
                            case 6:
                                c1 = (char) (c1 ^ 62);
                                break;
                        }
                        c1 = (char) (c1 ^ '\n');
                        chars1[itmp] = c1;
                    }

                    String decoded1 = new String(chars1).intern();
                    strings[tenta] = decoded1;
                    tenta += 1;

                    if (len1 >= 22)
                    {
                        // Both final path constants must be assigned exactly once, so they are set
                        // only in this terminating branch, each wrapping a table entry in
                        // File.separator.
                        decodedStrings = strings;
                        IMAGE_DIR = File.separator + decodedStrings[8] + File.separator;

                        TEMP_DIR = File.separator + decodedStrings[7] + File.separator;

                        break;
                    }


                    offset1 = len1;
                    len1 = encoded1.charAt(offset1);
                }

                break;
            }

            offset = len;
            len = encoded.charAt(offset);

        }

    }
    public static final String IMAGE_DIR;

    public static final String TEMP_DIR;

    /**
     * Uses the size from an EXACTLY or AT_MOST spec as it stands, and falls back to 200 pixels
     * only when the spec is UNSPECIFIED.
     */
    private int measureSize(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int w = MeasureSpec.getSize(measureSpec);
		
		if (mode == MeasureSpec.UNSPECIFIED) {
			w = 200;
		}

		return w;
	}
    
    /**
     * Rebuilds the drawing surface at the measured size, discarding anything drawn before. The
     * stroke width is one hundredth of the width in portrait and of the height otherwise, capped
     * at 4; in portrait the height replaces the width only while the flag is clear. For example,
     * 300x600 gives 3, and 800x1200 gives 8, which is capped to 4. A side under 100 pixels yields
     * 0, which Paint draws as a hairline.
     */
    private void initBitmap() {
		

    	boolean isValid = isFlagClear();
    	

		this.viewWidth = this.getMeasuredWidth();
		this.viewHeight = this.getMeasuredHeight();
		
		if (this.viewWidth < this.viewHeight)
		{
			int maxStrokeWidth = this.viewWidth/100;
     		if ( maxStrokeWidth > 4)
    		{
    			maxStrokeWidth = 4;
    		}
    		this.paint.setStrokeWidth(maxStrokeWidth);
    		
    		if ( isValid )
    		{
    			maxStrokeWidth = this.viewHeight/100;
	     		if ( maxStrokeWidth > 4)
	    		{
	    			maxStrokeWidth = 4;
	    		}
	     		this.paint.setStrokeWidth(maxStrokeWidth);
    		}
    		    		
		}
		else
		{
			int maxStrokeWidth = this.viewHeight/100;
     		if ( maxStrokeWidth > 4)
    		{
    			maxStrokeWidth = 4;
    		}
     		this.paint.setStrokeWidth(maxStrokeWidth);	
		}
		
		// Bitmap.createBitmap rejects a zero width or height, so calling this before measurement,
		// for example through an early clearSignature, throws.
		this.bitmap = Bitmap.createBitmap(this.viewWidth, this.viewHeight, Bitmap.Config.ARGB_8888);
		this.canvas = new Canvas(this.bitmap);
		if (!transparent) {
			this.canvas.drawColor(Color.WHITE);
		}
		
		this.lastEventTime = System.currentTimeMillis();
	}
    
    private void startStroke(float x, float y) {
    	if (this.path != null)
    	{
	    	this.path.reset();
	        this.path.moveTo(x, y);
    	}
        this.lastX = x;
        this.lastY = y;
        this.pointCount ++;
    }

    /**
     * When the pointer moved at least 3 pixels on either axis, adds a quadratic curve that uses
     * the previous point as its control and ends at the midpoint. For example, going from (10,10)
     * to (16,10) gives quadTo(10,10,13,10). While the flag is set, the method returns there.
     * Otherwise, and for smaller moves, it adds a straight line to the exact point. Either way
     * pointCount grows by one per call.
     */
    private void extendStroke(float x, float y) {
    	
    	float dx = Math.abs(x - this.lastX);
    	boolean decide = isFlagClear();
    	float dy = Math.abs(y - this.lastY);
		if (dx >= 3 || dy >= 3) {
			if (this.path != null)
			{
				this.path.quadTo(this.lastX, this.lastY, (x + this.lastX)/2,
	                    (y + this.lastY)/2);
				
			}
			this.lastX = x;
            this.lastY = y;
            
			if (!decide) {
				this.pointCount ++;
	    		return;
	        }
			
		}
        if (this.path != null)
        {
        	this.path.lineTo(x, y);
        }
        this.lastX = x;
        this.lastY = y;
		this.pointCount ++;
    }

    /**
     * Ends a stroke by drawing the live path into the bitmap and resetting it, so onDraw then
     * shows only the bitmap copy. An UP at the last recorded point also draws a single dot, so a
     * tap still leaves a mark. The touchscreen type is refreshed here for buildSignatureData.
     */
    private void finishStroke(float x, float y) {
		if (this.lastX == x && this.lastY == y) {
	    	if (this.path != null && this.paint != null) {
	    		this.canvas.drawPoint(this.lastX, this.lastY, this.paint);	    
	    	}
    	}
    	this.pointCount += 2;
    	if (this.path != null)
    	{
	    	this.path.lineTo(this.lastX, this.lastY);
	    	if (this.canvas != null && this.paint != null)
	    	{
	    		this.canvas.drawPath(this.path,  this.paint);
	    	}
	    	this.path.reset();
    	}
    	
    	this.touchscreenType = this.getResources().getConfiguration().touchscreen;
    	
    }

    private static boolean flag;

    public static void setFlag(boolean value) {
        SignatureView.flag = value;
    }

    public static boolean getFlag() {
        return flag;
    }

    public static boolean isFlagClear() {
        return !getFlag();
    }

    /**
     * Listeners are not called directly; touch handling and clearSignature start StartRunnable,
     * StopRunnable or RefreshRunnable threads when the list is non-empty.
     */
    public void addListener(Lifecycle l) {
    	listeners.add(l);
	}

    /**
     * Takes effect only the next time initBitmap runs, through clearSignature or the first draw,
     * where it skips the white fill.
     */
    public void setTransparent(boolean value)  {
    	this.transparent = value;
    }
        
    /**
     * Serializes the finished strokes into a Container and recomputes the bounds used by
     * toPngBytes. With the flag set, one stroke of a DOWN, m MOVEs and an UP raises pointCount by
     * m+3 and stores m+2 samples, so finalSize equals the sample count. Each further stroke adds
     * one slot beyond its samples, and those trailing slots stay zero. With no strokes, finalSize
     * is -1 and the array allocation throws.
     */
    public Container buildSignatureData() {
    	
    	boolean control = getFlag();
    	int finalSize = this.pointCount-1;
    	
    	byte[] xByte = new byte[2*finalSize];
    	byte[] yByte = new byte[2*finalSize];
    	byte[] pressureByte = new byte[2*finalSize];
    	byte[] timestampByte = new byte[2*finalSize];
    	int index = 0;
    	
    	maxX = 0;
		maxY = 0;
		minX = this.getWidth();
		minY = this.getHeight();
    	
    	int timestamp = 0;
    	
    	Iterator sit = strokes.iterator();
    	while (sit.hasNext())
    	{
    		ListHolder strokeHolder = (ListHolder) sit.next();
    		ArrayList stroke = ListHolder.getItems(strokeHolder);
    		Iterator pit = stroke.iterator();
    		while (pit.hasNext()) {
    			
    			Sample p = (Sample) pit.next();
    			
        		maxX = Math.max(maxX, p.left);
    			maxY = Math.max(maxY, p.top);
    	
    			minX = Math.min(minX, p.left);
    			minY = Math.min(minY, p.top);
    			
    			// Flips y so that 0 is the bottom edge. The flipped value is written back into the
    			// Sample, so each call inverts the stored y again, while the bounds are taken
    			// before the flip.
    			p.top = viewHeight-p.top;
    			
    			// Keeps a running total of the per-sample timestamps: values 0, 16 and 17 are
    			// written as 0, 16 and 33. Only the low 16 bits are stored, so the total wraps
    			// after 65535.
    			timestamp = (int) (timestamp + p.timestamp);
    			
    			if ( control )
    			{
	    			for (int i = 0; i < 2; i++)
					{
		    			xByte[index+i] = (byte) (((int)p.left >> (8*i))&0xff);
		    			yByte[index+i] = (byte) (((int)p.top >> (8*i))&0xff);
		    			
		    			boolean pressuree  = hasPressure; 
		    			
		    			if ( control )
		    			{
		    			
			    			// Pressure is used ahead of size, and the choice follows the view-wide
			    			// hasPressure and hasSize rather than the individual sample; pressure
			    			// is scaled by 100, so 0.5 becomes 50.
			    			if ( pressuree ) {
			    				
			    				pressureByte[index+i] = (byte) (((int)(p.right*100) >> (8*i))&0xff);
			    	   			
			    				if ( !control ) { Checks.register(new String[4]);}
			    	   			
				    		} else if (hasSize) {
				    			pressureByte[index+i] = (byte) (((int)(p.bottom*100) >> (8*i))&0xff);
				    			if ( !control ) {
				    				pressureByte[index+i] = (byte) ((1)&0xff);
				    				break;
				    			}
				    		} else {
				    			// Without pressure or size, both bytes are 1, so the field reads
				    			// 0x0101 little-endian.
				    			pressureByte[index+i] = (byte) ((1)&0xff);
				    		}
		    			
			    			timestampByte[index+i] = (byte) ((timestamp >> (8*i))&0xff);
		    			
		    			}
					}
    			} else {
    				break;
    			}
    			
    			index+=2;
	        	
	        }
    		
    		if ( !control ) {
    			break;
    		}
    	}
    	
    	
    	
    	SlotArray pArray = new SlotArray(finalSize); // puntos
    	
    	for (int i = 0; i < finalSize*2; i+=2)
    	{
    		Slot point = new Slot(4); // point(x,y,timestamp,pressure)

    		// X
    		point.bytes[0] = xByte[i];
    		point.bytes[1] = xByte[i+1];
    		// Y
    		point.bytes[2] = yByte[i];
    		point.bytes[3] = yByte[i+1];
    		// T
    		point.bytes[4] = timestampByte[i];
    		point.bytes[5] = timestampByte[i+1];
    		// P
    		point.bytes[6] = pressureByte[i];
    		point.bytes[7] = pressureByte[i+1];
    		
    		pArray.items[i/2] = point;
    		if ( !control )
    		{
    			break;
    		}
    	}
    	
    	String[] strings = SignatureView.decodedStrings;
        // Builds a device description from a table entry, the manufacturer, another
        // Application.GBF value and the model; its default-charset bytes become the payload data.
        String vendorString = strings[3] + android.os.Build.MANUFACTURER + Application.GBF("") + android.os.Build.MODEL;
        byte[] vendorBytes = vendorString.getBytes();
        Payload cVendor = new Payload(vendorBytes.length);
        cVendor.index = pArray; // lista de puntos
        cVendor.data = vendorBytes; // vendor id
        
        // Two bytes, plus 8 bytes per point, plus the device string; for example, 10 points and a
        // 20-byte string give 102.
        int dataLenght = 2+finalSize*2*4 + vendorBytes.length;
        
        EntryRecord eRecord1 = new EntryRecord();
        eRecord1.kind = 0;
        EntryRecord eRecord2 = new EntryRecord();
        eRecord2.kind = 0;
        EntryRecord eRecord3 = new EntryRecord();
        eRecord3.kind = 0;
        EntryRecord eRecord4 = new EntryRecord();
        eRecord4.kind = 0;
        
        EntryRecord[] eRecords = {eRecord1,eRecord2,eRecord3,eRecord4};
        
        TableData eTable = new TableData();
        eTable.entries = eRecords;
        eTable.header = ByteUtils.intToBytes(0xc140, 2);

        
        ParamBlock eBlock = new ParamBlock((byte)0);
       
        EntryInfo cInfo = new EntryInfo();
        
        cInfo.code = ByteUtils.emptyBytes(dataLenght + 28);
        
        // Each date part is the current time formatted with a table pattern and parsed as a
        // number, so the pattern must produce only digits or parseInt throws. This part takes two
        // bytes, stored high byte first at label[8]; the parts below keep only their low byte.
        int datePart8 = Integer.parseInt(DateFormat.format(strings[0] , new java.util.Date()).toString());
        byte[] value = ByteUtils.intToBytes(datePart8, 2);
        cInfo.label[8] = value[1];
        cInfo.label[7] = value[0];
        
        int datePart6 = Integer.parseInt(DateFormat.format(strings[4] , new java.util.Date()).toString());
        value = ByteUtils.intToBytes(datePart6, 1);
        cInfo.label[6] = value[0];
        
        int datePart5 = Integer.parseInt(DateFormat.format(strings[6] , new java.util.Date()).toString());
        value = ByteUtils.intToBytes(datePart5, 1);
        cInfo.label[5] = value[0];
        
        int datePart4 = Integer.parseInt(DateFormat.format(strings[2] , new java.util.Date()).toString());
        value = ByteUtils.intToBytes(datePart4, 1);
        cInfo.label[4] = value[0];
        
        int datePart3 = Integer.parseInt(DateFormat.format(strings[1] , new java.util.Date()).toString());
        value = ByteUtils.intToBytes(datePart3, 1);
        cInfo.label[3] = value[0];
        
        int datePart2 = Integer.parseInt(DateFormat.format(strings[5] , new java.util.Date()).toString());
        value = ByteUtils.intToBytes(datePart2, 1);
        cInfo.label[2] = value[0];
        
    
        cInfo.label[1] = 0;
        cInfo.label[0] = 0;
        
        // 0x02 marks a finger touchscreen as seen at the last finishStroke; before any stroke ends
        // touchscreenType is 0 and the else branch applies.
        if (touchscreenType == Configuration.TOUCHSCREEN_FINGER)
        {
        	cInfo.flag = (byte)0x02;
        	if ( !control )
    		{
        		cInfo.flag = (byte)0x00;
    		}
        }
        else
        {
        	cInfo.flag = (byte)0;
        }
             
        cInfo.reserved[0] = 0;
        
        cInfo.mode[0] = 0;
        cInfo.status = eBlock;
        cInfo.attrs = eTable;
        
        // 3 bytes
        byte[] malBytes = ByteUtils.intToBytes(finalSize, 3);
        cInfo.timestamp = malBytes;
        
        
        Entry pEntry = new Entry();
        pEntry.info = cInfo;
        pEntry.body = cVendor;
        
        EntryList pList = new EntryList(1);
        pList.records[0] = pEntry;
        
        InfoHeader cHeader = new InfoHeader();
        cHeader.tag = ByteUtils.emptyBytes(1396984064);
        
        cHeader.version = ByteUtils.emptyBytes(540160000);
        
        // The header length adds 43 to the payload size, so 102 becomes 145.
        dataLenght += 43;
        cHeader.length = ByteUtils.emptyBytes(dataLenght);
        
        cHeader.flags = ByteUtils.intToBytes(1, 2);
        
        cHeader.mode = 0;
        
        Container signature = new Container(cHeader, pList);
        
        
        return signature;
    };
	
	public void setStylusOnly(boolean value)
	{
		this.stylusOnly = value;
	}
	
	/**
	 * Crops the bitmap to the bounds from the last buildSignatureData plus a 5-pixel margin,
	 * clamped to the view. For bounds 40..200 by 30..100 in a 300x150 view, the crop starts at
	 * (35,25) and is 170x80. A maximum within 5 pixels of the far edge extends the crop to the
	 * full width or height. PNG is lossless, so the quality argument has no effect.
	 */
	public byte[] toPngBytes() {
		float diffX = this.minX < 5? 0:this.minX-5;
		float diffY = this.minY < 5? 0:this.minY-5;
		
		float diffWi = this.maxX > this.getWidth()-5? this.getWidth():this.maxX+5;
		float diffHi = this.maxY > this.getHeight()-5? this.getHeight():this.maxY+5;
		
		int diffXi = (int) diffX; 
		int diffYi = (int) diffY;
		
		int diffWii = (int) diffWi; 
		int diffHii = (int) diffHi;
		
		
		Bitmap bbb = Bitmap.createBitmap(this.bitmap, diffXi, diffYi, diffWii-diffXi, diffHii-diffYi);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bbb.compress(Bitmap.CompressFormat.PNG, 0, baos);
		return baos.toByteArray();
	}
	
    /**
     * Replaces the bitmap with a fresh one, drops all strokes and the point count, and re-arms
     * firstPoint so the next DOWN gets timestamp 0 and notifies listeners again.
     */
    public void clearSignature() {
    	this.initBitmap();
    	
       	this.currentStroke.clear();
       	this.strokes.clear();
       	this.pointCount=0;
       	this.firstPoint = true;
       	if (listeners.size()>0) {
			// Listeners are reached through StopRunnable on a new thread, so this call does not
			// wait for them.
			new Thread(new StopRunnable(this)).start();
		}
       	this.invalidate();
    }
    
    
    /**
     * Sets up an anti-aliased stroke paint with round caps and joins; the width of 12 lasts only
     * until initBitmap replaces it.
     */
    public SignatureView(Context context) {
        super(context);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(false);
        this.paint.setColor(this.penColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(12);
        
        this.path = new Path();
        
        this.setFocusable(true);
    }
    
	@Override
    protected void onDraw(Canvas canvas) {
		// The bitmap is created lazily here because the measured size is known by the first draw.
		if (this.bitmap == null) {
			this.initBitmap();
		}
        canvas.drawBitmap(this.bitmap, 0, 0, null);
        // The live path holds only the stroke still in progress, since finishStroke bakes it into
        // the bitmap and resets it.
        canvas.drawPath(this.path, this.paint);
    }
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measuredWidth = this.measureSize(widthMeasureSpec);
	    int measuredHeight = this.measureSize(heightMeasureSpec);
	    this.setMeasuredDimension(measuredWidth, measuredHeight);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		
		super.onSizeChanged(w, h, oldw, oldh);
	}
    
	/**
	 * An event that leaves the view is rewritten to ACTION_UP at the clamped edge and sets
	 * outOfBounds, so the stroke ends there. Later events are dropped until the pointer lifts or
	 * moves back inside, where a MOVE is rewritten to DOWN. While the flag is set, each case
	 * returns. Otherwise the cases fall through to the tail, which also handles ACTION_CANCEL: it
	 * stores the stroke and then wipes everything through clearSignature.
	 */
	@Override
    public boolean onTouchEvent(MotionEvent event)
	{
        float eventX = event.getX();

        float eventY = event.getY();
        boolean rst = getFlag();
        int eventType = event.getAction();

        if ( this.locked )
        {
        	return true;
        }
        
        if ( this.stylusOnly )
        {
        	if ( event.getToolType(0) != MotionEvent.TOOL_TYPE_STYLUS)
        	{
        		return true;
        	}
        }
        
        if ( this.outOfBounds && (eventType == MotionEvent.ACTION_UP) )
	    {
	    	this.outOfBounds = false;
	    	return true;
	    }
        
        if ( this.outOfBounds &&
        		eventX >= 0 && eventX <=this.getWidth() &&
        		eventY >= 0 && eventY <=this.getHeight() )
        {
        	if ( (eventType == MotionEvent.ACTION_MOVE) )
			{
				// Rewriting the action makes the switch start a fresh stroke instead of extending
				// the one that ended at the edge.
				event.setAction(MotionEvent.ACTION_DOWN);
				this.outOfBounds = false;
			}
        }
        
        if ( this.outOfBounds )
        {
        	return true;
        }

        boolean clampedLow = false;
	    // A negative coordinate is clamped to 0 and the event becomes an UP, so (-12, 40) ends the
	    // stroke at (0, 40).
	    if ( eventX < 0 || eventY < 0 ) {
	    	event.setAction(MotionEvent.ACTION_UP);
	    	eventX = Math.max(0, eventX);
	    	eventY = Math.max(0, eventY);
	    	this.outOfBounds = true;
	    	clampedLow = true;
	    }
	    
	    // After clamping at the low edges, the high edges are only checked while the flag is clear
	    if ( !(clampedLow && rst) && (eventX > this.getWidth() || eventY > this.getHeight()) ) {
	    	event.setAction(MotionEvent.ACTION_UP);
	    	eventX = Math.min(eventX, this.getWidth());
	    	eventY = Math.min(eventY, this.getHeight());
	    	this.outOfBounds = true;
	    }
        
        switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
			    this.startStroke(eventX, eventY);
			    if (event.getPressure() != 0) {
			    	this.hasPressure = true;
			    }
			    if (event.getSize() != 0){
			    	this.hasSize = true;
			    }
			    
			    if ( firstPoint && listeners.size()>0 ) {
					new Thread(new StartRunnable(this)).start();
			    }
			    if (firstPoint)
	        	{
	        		// The first sample gets timestamp 0, so the running total in
	        		// buildSignatureData counts from the first touch.
	        		this.currentStroke.add(new Sample(this,eventX,eventY,event.getPressure(),event.getSize(), 0));
	        		this.firstPoint=false;
					if (!rst) {
						this.currentStroke.add(new Sample(this,eventX,eventY,event.getPressure(),event.getSize(), System.currentTimeMillis()-this.lastEventTime));
					}
	        	}
			    else
			    {
			    	this.currentStroke.add(new Sample(this,eventX,eventY,event.getPressure(),event.getSize(), System.currentTimeMillis()-this.lastEventTime));
			    }
	        	this.lastEventTime = System.currentTimeMillis();
			    this.invalidate();
				// These returns keep the switch from falling through; without them, a DOWN also
				// runs the MOVE and UP handling.
				if (rst) {
					return true;
				}
			
		    case MotionEvent.ACTION_MOVE:
		        this.extendStroke(eventX, eventY);
		        this.currentStroke.add(new Sample(this,eventX,eventY,event.getPressure(),event.getSize(), System.currentTimeMillis()-this.lastEventTime));
        		this.lastEventTime = System.currentTimeMillis();
		        this.invalidate();
				if (rst) {
					return true;
				}
		
		    case MotionEvent.ACTION_UP:
		        this.finishStroke(eventX, eventY);
		        this.currentStroke.add(new Sample(this,eventX,eventY,event.getPressure(),event.getSize(), System.currentTimeMillis()-this.lastEventTime));
		        this.lastEventTime = System.currentTimeMillis();
		        this.strokes.add(new ListHolder(this, this.currentStroke));
		        this.currentStroke = new ArrayList();
		        this.invalidate();
				if (rst) {
					return true;
				}
		    case MotionEvent.ACTION_CANCEL:
				break;
		    default:
				return true;
		}
        this.finishStroke(eventX, eventY);
        this.currentStroke.add(new Sample(this,eventX,eventY,event.getPressure(),event.getSize(), System.currentTimeMillis()-this.lastEventTime));
        this.lastEventTime = System.currentTimeMillis();
        this.strokes.add(new ListHolder(this, this.currentStroke));
        this.currentStroke = new ArrayList();
        this.invalidate();
		// Wipes the stroke just stored along with all the others, so this path leaves the view
		// empty.
		this.clearSignature();
       
        if ( listeners.size()>0 )
		{
			new Thread(new RefreshRunnable(this)).start();
		}
        
        return true;
    }
}
