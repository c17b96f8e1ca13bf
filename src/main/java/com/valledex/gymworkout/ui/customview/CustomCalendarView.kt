/*
 * Draws a month calendar as one custom View: a title, a row of weekday labels and a 7-column grid
 * of day circles with their numbers. onMeasure fixes the height and splits the width into seven
 * cells. onDraw reads calendar, recordDays, todayDay, selectedDay and monthOffset on each pass to
 * choose fill and text colours, and it stores each day's centre point. onTouchEvent hit-tests
 * against those stored centres, so taps only register after the grid has been drawn at least once;
 * a hit updates selectedDay, notifies callback with month and year, and redraws.
 */
package com.valledex.gymworkout.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.customview.animation.CalendarCallback
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.RecordDay
import font.FontLoader
import java.util.Calendar
import app.util2.dp

@SuppressLint("ClickableViewAccessibility")
class CustomCalendarView(
    context: Context, attrs: AttributeSet? ) : View(context, attrs, 0) {
    var title = ""
    private var circleStrokeWidth = 0f
    var recordDays = ArrayList<RecordDay>()
    /**
     * Index 0 is the text colour of ordinary or past days, 1 of future days, and 2 of days drawn
     * on a filled circle (workout days and today).
     */
    private var textColorList = arrayListOf(Color.BLACK, Color.parseColor("#777777"), Color.WHITE)
    /**
     * onDraw uses index 0 as the fill of ordinary days and index 2 as today's fill.
     */
    private var circleColorList = arrayListOf(Color.WHITE, Color.parseColor("#FF9CBA"), Color.parseColor("#FF6291"))
    private var weekTitle: List<String> = arrayListOf("","","","","","","")
    private var headerColor = Color.BLACK
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var gridLeft = 0f
    private var cellWidth = 0f
    private var todayDay = 0
    var selectedDay = 0
    var month = 0
    var year = 0
    /**
     * The month drawn is whatever this Calendar holds, and onDraw moves its DAY_OF_MONTH to 1;
     * month and year are only passed on to the callback.
     */
    var calendar = Calendar.getInstance()
    /**
     * Read once at construction; the first column in onDraw is counted from this weekday.
     */
    private var weekDayFirst = calendar.firstDayOfWeek
    private var textHeaderDay = dp(18f,context)
    private var textWeekDay = dp(14f,context)
    private var textDay = dp(13.8f,context)
    private val textBounds = Rect()
    /**
     * Vertical distance between grid rows; the first row's centres sit at 100dp.
     */
    private var rowSpacing = dp(40f,context)
    var callback: CalendarCallback? = null
    /**
     * Rebuilt in date order on each draw, so index i holds the centre of day i + 1.
     */
    private val dayCenters = ArrayList<PointF>()
    private val touchRect = RectF()
    private var monthOffset = 0
    private var pointX = 0f
    private var pointY = 0f
    /**
     * Gives a 48dp square hit area around each centre, larger than the 16dp-radius circle.
     */
    private val touchRadius: Float = dp(24f, context)
    init {
        // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1
        year  = calendar.get(Calendar.YEAR)
        title = context.getString(R.string.string_empty)
        if (attrs != null) {
            // Styled attributes replace the default colour lists only when the view is inflated
            // with XML attributes.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCalendarView, 0, 0)
            textColorList.clear()
            textColorList.add(typedArray.getColor(R.styleable.CustomCalendarView_colorTextNormal, Color.BLACK)) // normal day
            textColorList.add(typedArray.getColor(R.styleable.CustomCalendarView_colorTextDayOfFuture,Color.parseColor("#777777"))) // dailer day of future
            textColorList.add(typedArray.getColor(R.styleable.CustomCalendarView_colorTextDayOfCurrent,Color.WHITE)) // dailer day of current

            circleColorList.clear()
            circleColorList.add(typedArray.getColor(1, Color.WHITE)) // normal day
            circleColorList.add(typedArray.getColor(2, Color.parseColor("#FF9CBA"))) // dailer day of future
            circleColorList.add(typedArray.getColor(0, Color.parseColor("#FF6291"))) // dailer day of current

            headerColor = typedArray.getColor(R.styleable.CustomCalendarView_headColor, Color.BLACK)

            typedArray.recycle()
        }
        textPaint.apply {
            isAntiAlias = true
            color = Color.BLACK
            textSize = textHeaderDay
            textAlign = Paint.Align.CENTER
            typeface = FontLoader.load(context, R.font.font_bold)
        }
        circlePaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
        }
        borderPaint.apply {
            isAntiAlias = true
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = dp(1.5f, context)
        }
        circleStrokeWidth = dp(1f, context)
    }

    private fun drawCenteredText(canvas: Canvas, text: String, centerX: Float, baselineY: Float, paint: Paint) {
        paint.getTextBounds(text, 0, text.length, textBounds)
        // Shifts the baseline down by half the measured text height, so the text roughly centres
        // on the given y; for example, bounds 20 px high at y 100 draw at 110.
        val verticalCenter = baselineY + textBounds.height() / 2f
        canvas.drawText(text, centerX, verticalCenter, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // title
        drawCenteredText(canvas, title.toString(), width / 2f, dp(32f, context), textPaint.apply {
            textSize = textHeaderDay
            typeface = FontLoader.load(context, R.font.font_bold)
            color = headerColor
        })

        // week day names
        weekTitle.forEachIndexed { i, day ->
            val x = gridLeft + i * cellWidth + cellWidth / 2f
            val baselineY = dp(70f, context)
            drawCenteredText(canvas, day, x, baselineY, textPaint.apply {
                textSize = textWeekDay
                typeface = FontLoader.load(context, R.font.font_medium)
                color = headerColor
            })
        }

        //dayStart
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Column of day 1 relative to the first weekday; with Monday (2) first and day 1 on
        // Wednesday (4), (4 - 2 + 7) % 7 = 2, the third column, and the +7 keeps a Sunday (1) at
        // (1 - 2 + 7) % 7 = 6.
        val dayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) - weekDayFirst + 7) % 7
        dayCenters.clear()

        val maxDateOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        //day 1-max
        for (date in 1..maxDateOfMonth) {
            // Cell index in the grid; with a start column of 2, date 10 is cell 11, giving row 1
            // and column 4.
            val dayPosition = date + dayOfWeek - 1
            val row = dayPosition / 7
            val col = dayPosition % 7

            pointX = gridLeft + col * cellWidth + cellWidth / 2f

            pointY = row * rowSpacing + dp(100f,context)
            dayCenters.add(PointF(pointX, pointY))
            // circle
            circlePaint.apply {
                val cirRadius = dp(16f,context)
                // The first record for the date decides the fill: black on a workout day,
                // otherwise the default colour, and today's colour overrides both.
                val checkDay = recordDays.firstOrNull { it.day == date }
                color = if (checkDay?.isDayWorkout == true) Color.BLACK else circleColorList[0]
                if (date == todayDay) color = circleColorList[2]
                canvas.drawCircle(pointX, pointY, cirRadius, this)
            }

            if (date == selectedDay) {
                // The selection ring is drawn over the fill at the same 16dp radius.
                canvas.drawCircle(pointX, pointY, dp(16f, context), borderPaint)
            }

            val dateText = date.toString()
            // A later month (offset above 0) greys every day as future and an earlier one uses the
            // normal colour; for the current month, only days after todayDay are greyed.
            if (monthOffset > 0) textPaint.color = textColorList[1]
            if (monthOffset < 0) textPaint.color = textColorList[0]
            if (monthOffset == 0) textPaint.color = if (date > todayDay) {
                textColorList[1]
            }else{
                textColorList[0]
            }
            val checkDay = recordDays.firstOrNull { it.day == date }
            // the final color: white on workout days and today, otherwise by past/future
            if (checkDay?.isDayWorkout == true || date == todayDay) textPaint.color = textColorList[2]
            drawCenteredText(canvas, dateText, pointX, pointY, textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Horizontal padding is removed before the width is split into 7 cells; for example, a
        // width of 700 px with 14 px padding on each side gives cells of 96 px. The height is
        // always 335dp plus vertical padding, whatever heightMeasureSpec asks for.
        val fixedWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        gridLeft = paddingStart.toFloat()
        cellWidth = fixedWidth / 7f
        val fixedHeight = dp(335f, context).toInt() + paddingTop
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),fixedHeight+paddingBottom)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and event.actionMasked) {
            // Claiming the down event is what makes the view receive the matching ACTION_UP.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                // Taps in the title and weekday header band above 70dp are ignored.
                if (event.y < dp(70f, context)) return false

                for (i in 0 until dayCenters.size) {
                    val pt = dayCenters[i]
                    touchRect.left = pt.x - touchRadius
                    touchRect.right = pt.x + touchRadius
                    touchRect.top = pt.y - touchRadius
                    touchRect.bottom = pt.y + touchRadius
                    // The first matching centre wins, and its list index plus 1 is the day of the
                    // month.
                    if (touchRect.contains(event.x, event.y)) {
                        selectedDay = i + 1
                        callback?.let { it.onDateSelected(selectedDay,month,year) }
                        invalidate()
                        break
                    }
                }
            }
        }
        return false
    }

    internal fun setCallback(listener: CalendarCallback) {
        this.callback = listener
    }

    /** Weekday labels of the header row, in display order (GoalMonthAdapter sets them). */
    var dowList: List<String>
        get() = weekTitle
        set(value) { weekTitle = value }

    /** Today's day of the month, or -1 when the month shown is not the current one. */
    var currentDay: Int
        get() = todayDay
        set(value) { todayDay = value }

    /** Months from the current one (0 = this month); later months draw their days as future. */
    var addMonth: Int
        get() = monthOffset
        set(value) { monthOffset = value }
}
