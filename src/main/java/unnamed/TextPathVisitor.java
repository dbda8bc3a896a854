/*
 * Grows one rectangle over the text it is walked through. textPath elements add the bounds of
 * their referenced path after that path's transform. Plain text adds its glyph box at a pen
 * position that advances by the text's width.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Visitor for calculating the bounds of the text, given any textPath references.
 */
public final class TextPathVisitor extends SvgTextProcessor {
    public final RectF bounds;
    public final RenderState s;
    public float x;
    public final float y;

    public TextPathVisitor(RenderState s, float startx, float starty)
    {
        this.s = s;
        bounds = new RectF();
        x = startx;
        y = starty;
    }

    @Override
    public final boolean visitElement(TextContainerNode x)
    {
        if (x instanceof TextPathElement)
        {
            TextPathElement tpath = (TextPathElement) x;
            TextNode ref = x.document.resolveIri(tpath.href);
            if (ref == null)
            {
                RenderState.warn("TextPath path reference '%s' not found", tpath.href);
                // An unresolved reference is logged and adds nothing.
                return false;
            }
            PathElement pathElem = (PathElement) ref;
            PathConverter arcFlat = new PathConverter(pathElem.pathData);
            Matrix matrix = pathElem.transform;
            Path path = arcFlat.path;
            if (matrix != null)
                path.transform(matrix);
            //Get bounds for textPath
            RectF pathBounds = new RectF();
            path.computeBounds(pathBounds, true);
            bounds.union(pathBounds);
            // Both textPath outcomes return false, while every other element returns true.
            return false;
        }
        return true;
    }

    @Override
    public final void visitText(String c)
    {
        if (s.isVisible())
        {
            Rect bbox = new Rect();
            s.paintState.fillPaint.getTextBounds(c, 0, c.length(), bbox);
            RectF bounds = new RectF(bbox);
            // getTextBounds is relative to the text origin, so the box is shifted to the current
            // pen position.
            bounds.offset(x, y);
            this.bounds.union(bounds);
        }
        // The pen advances even for invisible text, so hidden runs still push later text along.
        x += s.paintState.fillPaint.measureText(c);
    }

}
