// Replacement for SmartTable's core.SmartTable view (huangyanbin SmartTable, not served): draws the beans
// given to setData as a table. The bean class's @SmartTable name is the title, its @SmartColumn fields
// (read by reflection, ordered by id) are the columns with their names in a header row, and each bean is
// one row. Cell text is String.valueOf of the field (empty for null) and breaks into lines at "\n".
// Columns fit their widest text and, at an exact width, share the room left over; there is no scrolling.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.data.style.FontStyle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig mConfig;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final Paint mHeaderPaint = new Paint();
    private final float mPadH;
    private final float mPadV;

    private String mTitle = "";
    private final List<String> mColumnNames = new ArrayList<>();
    private final List<String[]> mRows = new ArrayList<>();

    // Laid out in onMeasure: every cell's text, the number of header rows, and the cell sizes.
    private final List<String[]> mGrid = new ArrayList<>();
    private int mHeaderRows;
    private float[] mColumnWidths = new float[0];
    private float[] mRowHeights = new float[0];
    private float mTitleHeight;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mConfig = new TableConfig(this, new FontStyle(Math.round(textSize), 0xFF333333));
        mPadH = 10 * density;
        mPadV = 6 * density;
        mLinePaint.setColor(0xFFCCCCCC);
        mLinePaint.setStrokeWidth(Math.max(1, density));
        mHeaderPaint.setColor(0xFFF2F2F2);
    }

    public TableConfig getConfig() {
        return mConfig;
    }

    public void setData(List<T> data) {
        mTitle = "";
        mColumnNames.clear();
        mRows.clear();
        Class<?> type = null;
        if (data != null) {
            for (T bean : data) {
                if (bean != null) {
                    type = bean.getClass();
                    break;
                }
            }
        }
        if (type != null) {
            com.bin.david.form.annotation.SmartTable table = type.getAnnotation(com.bin.david.form.annotation.SmartTable.class);
            if (table != null) mTitle = table.name();
            List<Field> fields = columnFields(type);
            for (Field field : fields) {
                String name = field.getAnnotation(SmartColumn.class).name();
                mColumnNames.add(name.isEmpty() ? field.getName() : name);
            }
            for (T bean : data) {
                String[] row = new String[fields.size()];
                for (int i = 0; i < row.length; i++) {
                    Object value = null;
                    try {
                        value = bean == null ? null : fields.get(i).get(bean);
                    } catch (IllegalAccessException ignored) {
                        // setAccessible(true) was called on every column field.
                    }
                    row[i] = value == null ? "" : String.valueOf(value);
                }
                mRows.add(row);
            }
        }
        requestLayout();
        invalidate();
    }

    private static List<Field> columnFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(SmartColumn.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        Collections.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field a, Field b) {
                return Integer.compare(a.getAnnotation(SmartColumn.class).id(), b.getAnnotation(SmartColumn.class).id());
            }
        });
        return fields;
    }

    /** Column letters as in a spreadsheet: A..Z, AA, AB... */
    private static String columnLetter(int index) {
        StringBuilder sb = new StringBuilder();
        for (int n = index + 1; n > 0; n = (n - 1) / 26) sb.insert(0, (char) ('A' + (n - 1) % 26));
        return sb.toString();
    }

    private void buildGrid() {
        mGrid.clear();
        int cols = mColumnNames.size();
        if (cols == 0) {
            mHeaderRows = 0;
            return;
        }
        int offset = mConfig.isShowYSequence() ? 1 : 0;
        if (mConfig.isShowXSequence()) {
            String[] letters = new String[cols + offset];
            if (offset == 1) letters[0] = "";
            for (int c = 0; c < cols; c++) letters[c + offset] = columnLetter(c);
            mGrid.add(letters);
        }
        String[] header = new String[cols + offset];
        if (offset == 1) header[0] = "";
        for (int c = 0; c < cols; c++) header[c + offset] = mColumnNames.get(c);
        mGrid.add(header);
        mHeaderRows = mGrid.size();
        for (int r = 0; r < mRows.size(); r++) {
            String[] row = new String[cols + offset];
            if (offset == 1) row[0] = String.valueOf(r + 1);
            System.arraycopy(mRows.get(r), 0, row, offset, cols);
            mGrid.add(row);
        }
    }

    private float lineHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        FontStyle style = mConfig.getContentStyle();
        mTextPaint.setTextSize(style.getTextSize());
        mTextPaint.setColor(style.getTextColor());
        buildGrid();
        int cols = mGrid.isEmpty() ? 0 : mGrid.get(0).length;
        mColumnWidths = new float[cols];
        mRowHeights = new float[mGrid.size()];
        float lineHeight = lineHeight();
        for (int r = 0; r < mGrid.size(); r++) {
            mTextPaint.setFakeBoldText(r < mHeaderRows);
            for (int c = 0; c < cols; c++) {
                String[] lines = mGrid.get(r)[c].split("\n", -1);
                for (String line : lines) {
                    mColumnWidths[c] = Math.max(mColumnWidths[c], mTextPaint.measureText(line) + 2 * mPadH);
                }
                mRowHeights[r] = Math.max(mRowHeights[r], lines.length * lineHeight + 2 * mPadV);
            }
        }
        mTextPaint.setFakeBoldText(false);
        boolean showTitle = mConfig.isShowTableTitle() && !mTitle.isEmpty() && cols > 0;
        mTitleHeight = showTitle ? lineHeight + 2 * mPadV : 0;

        float tableWidth = sum(mColumnWidths);
        float available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY && cols > 0 && tableWidth < available) {
            float extra = (available - tableWidth) / cols;
            for (int c = 0; c < cols; c++) mColumnWidths[c] += extra;
            tableWidth = available;
        }
        if (showTitle) tableWidth = Math.max(tableWidth, mTextPaint.measureText(mTitle) + 2 * mPadH);
        int width = (int) Math.ceil(tableWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mTitleHeight + sum(mRowHeights)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private static float sum(float[] values) {
        float total = 0;
        for (float v : values) total += v;
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mGrid.isEmpty() || mRowHeights.length != mGrid.size()) return;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float tableWidth = sum(mColumnWidths);
        if (mTitleHeight > 0) {
            drawCell(canvas, new String[]{mTitle}, left, top, Math.max(tableWidth, getWidth() - left - getPaddingRight()), mTitleHeight);
            top += mTitleHeight;
        }
        float y = top;
        for (int r = 0; r < mGrid.size(); r++) {
            if (r < mHeaderRows) canvas.drawRect(left, y, left + tableWidth, y + mRowHeights[r], mHeaderPaint);
            mTextPaint.setFakeBoldText(r < mHeaderRows);
            float x = left;
            for (int c = 0; c < mColumnWidths.length; c++) {
                drawCell(canvas, mGrid.get(r)[c].split("\n", -1), x, y, mColumnWidths[c], mRowHeights[r]);
                x += mColumnWidths[c];
            }
            y += mRowHeights[r];
        }
        mTextPaint.setFakeBoldText(false);
        float lineY = top;
        canvas.drawLine(left, lineY, left + tableWidth, lineY, mLinePaint);
        for (float h : mRowHeights) {
            lineY += h;
            canvas.drawLine(left, lineY, left + tableWidth, lineY, mLinePaint);
        }
        float lineX = left;
        canvas.drawLine(lineX, top, lineX, y, mLinePaint);
        for (float w : mColumnWidths) {
            lineX += w;
            canvas.drawLine(lineX, top, lineX, y, mLinePaint);
        }
    }

    /** Draws the lines of one cell, centred vertically and placed by the view's text alignment. */
    private void drawCell(Canvas canvas, String[] lines, float x, float y, float width, float height) {
        float lineHeight = lineHeight();
        float baseline = y + (height - lines.length * lineHeight) / 2 - mTextPaint.getFontMetrics().ascent;
        int alignment = getTextAlignment();
        for (String line : lines) {
            float lineWidth = mTextPaint.measureText(line);
            float lineX;
            if (alignment == TEXT_ALIGNMENT_CENTER) {
                lineX = x + (width - lineWidth) / 2;
            } else if (alignment == TEXT_ALIGNMENT_TEXT_END || alignment == TEXT_ALIGNMENT_VIEW_END) {
                lineX = x + width - mPadH - lineWidth;
            } else {
                lineX = x + mPadH;
            }
            canvas.drawText(line, lineX, baseline, mTextPaint);
            baseline += lineHeight;
        }
    }
}
