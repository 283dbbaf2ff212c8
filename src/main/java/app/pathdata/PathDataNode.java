/*
 * Turns a sequence of SVG-style path commands into drawing calls on an Android Path. Each node
 * holds one command letter and a flat array of numbers that may repeat that command several times.
 * appendNodesToPath walks the nodes in order and carries the current point, the last control
 * point, the subpath start and the previous letter from node to node, because relative, smooth and
 * close commands depend on them. Elliptical arcs go to arcToCubics, which finds the ellipse centre
 * and emits the arc as a run of cubic Bézier curves.
 */
package app.pathdata;

import android.graphics.Path;
import android.util.Log;

import java.util.Arrays;

public final class PathDataNode {

    /**
     * Command letter. appendNodesToPath reads upper case as absolute coordinates and lower case as
     * relative to the current point. The field is not final, so it can be changed after
     * construction.
     */
    public char type;
    /**
     * Numbers for the command, laid out as back-to-back groups whose size depends on the letter: 2
     * for L, 6 for C, 7 for A. The reference is final but the array contents can still be written.
     */
    public final float[] params;


    /**
     * Stores the array reference as given, so later writes to the caller's array show through this
     * node.
     */
    public PathDataNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    /**
     * Copies the other node's letter and gives this node its own copy of the numbers, so editing
     * one node's params leaves the other untouched.
     */
    public PathDataNode(PathDataNode pathDataNode) {

        this.type = pathDataNode.type;
        float[] source = pathDataNode.params;
        this.params = Arrays.copyOf(source, source.length);
    }

    /**
     * Appends an elliptical arc from (x1, y1) to (x2, y2) as cubic curves, from SVG endpoint
     * parameters: radii, x-axis rotation in degrees, and the large-arc and sweep flags. Each
     * cubicTo starts from the path's current point, so that point is expected to already be (x1,
     * y1). The method works in a frame where the ellipse is a unit circle, solves for the centre
     * there, maps the centre back, then splits the swept angle into pieces of at most 45 degrees.
     */
    public static void arcToCubics(Path path, float x1, float y1, float x2, float y2, float radX, float radY, float angle, boolean largeArc, boolean sweep) {

        // 将角度转换为弧度
        double fromDegrees = Math.toRadians(angle);
        double cosX = Math.cos(fromDegrees);
        double sinY = Math.sin(fromDegrees);

        // 将起点和终点旋转并缩放到单位圆坐标系
        double x1p = (y1 * sinY + x1 * cosX) / radX;
        double y1p = (y1 * cosX + -x1 * sinY) / radY;

        double x2p = (y2 * sinY + x2 * cosX) / radX;
        double y2p = (y2 * cosX + -x2 * sinY) / radY;

        double dx = x1p - x2p;
        double dy = y1p - y2p;

        // 计算中点
        double xm = (x1p + x2p) / 2.0;
        double ym = (y1p + y2p) / 2.0;

        // q is the squared distance between the mapped endpoints. A unit circle can only join
        // points at most 2 apart, so q must not exceed 4.
        double q = (dy * dy + dx * dx);

        // Identical endpoints give no direction to solve for, so nothing is drawn.
        if (q == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return; // Points are coincident
        }
        // hypot is the squared distance from the chord midpoint to the centre, divided by q. The
        // half-chord squared is q/4 and the radius squared is 1, so (1 − q/4)/q = 1/q − 0.25. This
        // is negative exactly when q > 4.
        double hypot = (1.0 / q) - 0.25;
        if (hypot < 0.0) {
            Log.w("PathParser", "Points are too far apart " + q);
            // The radii are too small to reach both points, so both are grown by sqrt(q)/1.99999
            // and the call is retried. For q = 16 the ratio is about 2.00001, so the new q is
            // about 16/4.00004 ≈ 3.99996. That is just under 4, and the retry takes the normal
            // branch.
            float ratio = (float) (Math.sqrt(q) / 1.99999);
            arcToCubics(path, x1, y1, x2, y2, radX * ratio, radY * ratio, angle, largeArc, sweep);
            return; // Points are too far apart
        }
        // (sdx, sdy) is the chord scaled by sqrt(hypot). Turned a quarter turn as (−sdy, sdx), it
        // becomes the offset of length sqrt(1 − q/4) from the midpoint to the centre.
        double scale = Math.sqrt(hypot);
        double sdx = dx * scale;
        double sdy = scale * dy;

        // 解方程组得到中心点
        double cx;
        double cy;
        // Two centres lie on either side of the chord, and the flags pick one. When largeArc
        // equals sweep the centre is midpoint + (−sdy, sdx); otherwise it is the mirrored one.
        if (largeArc == sweep) {
            cx = xm - sdy;
            cy = ym + sdx;
        } else {
            cx = xm + sdy;
            cy = ym - sdx;
        }

        // Start and end angles on the unit circle, measured from the chosen centre.
        double th0 = Math.atan2(y1p - cy, x1p - cx);

        double th1 = Math.atan2(y2p - cy, x2p - cx);

        double thArc = th1 - th0;


        // Makes the sign of the swept angle follow the sweep flag: positive when sweep is true,
        // negative otherwise. For example, th0 = 0 and th1 = −π/2 with sweep true give thArc =
        // −π/2, which becomes 3π/2.
        if (sweep != (thArc >= 0.0)) {
            if (thArc > 0.0) {
                thArc -= 2 * Math.PI;
            } else {
                thArc += 2 * Math.PI;
            }
        }

        // Maps the centre back to real coordinates by scaling by the radii and then rotating by
        // +angle, the reverse of the earlier steps. tcx holds the new x so that the cy line still
        // reads the unrotated cx.
        cx *= radX;
        cy *= radY;
        double tcx = cx * cosX - cy * sinY;
        cy = cx * sinY + cy * cosX;
        cx = tcx;

        // One segment for each started π/4 of sweep. For thArc = 3π/2 that is ceil(6) = 6 segments
        // of 45° each.
        int segments = (int) Math.ceil(Math.abs(thArc * 4 / Math.PI));

        double originX = x1;
        double originY = y1;
        double eta1 = th0;
        double cosTheta = Math.cos(fromDegrees);
        double sinTheta = Math.sin(fromDegrees);
        double cosEta1 = Math.cos(th0);
        double sinEta1 = Math.sin(th0);
        // (ep1x, ep1y) is the derivative of the rotated ellipse point with respect to eta at the
        // segment start, and it sets the direction of the first control point.
        double ep1x = (-radX * cosTheta * sinEta1) - (radY * sinTheta * cosEta1);
        double ep1y = (-radX * sinTheta * sinEta1) + (radY * cosTheta * cosEta1);
        // Each pass draws one cubic from (originX, originY) to the ellipse point at eta2. It then
        // carries that end point and its derivative forward as the next start, so neighbouring
        // segments share end points and tangents.
        double deltaTheta = thArc / segments;
        for (int i = 0; i < segments; i++) {
            double eta2 = eta1 + deltaTheta;
            double sinEta2 = Math.sin(eta2);
            double cosEta2 = Math.cos(eta2);
            double endX = (cx + radX * cosTheta * cosEta2) - (radY * sinTheta * sinEta2);
            double endY = cy + (radX * sinTheta * cosEta2) + (radY * cosTheta * sinEta2);
            double dx1 = (-radX * cosTheta * sinEta2) - (radY * sinTheta * cosEta2);
            double dy1 = (-radX * sinTheta * sinEta2) + (radY * cosTheta * cosEta2);
            double segmentAngle = eta2 - eta1;
            double tanDiff2 = Math.tan(segmentAngle / 2);
            // alpha is how far along each end's derivative the control points sit, and it depends
            // only on the segment angle. For a 45° segment tan(22.5°) ≈ 0.414, so alpha =
            // 0.707·(sqrt(4 + 3·0.1716) − 1)/3 ≈ 0.707·1.125/3 ≈ 0.265.
            double alpha = Math.sin(segmentAngle) * (Math.sqrt(4 + 3 * tanDiff2 * tanDiff2) - 1) / 3;
            double qx1 = originX + alpha * ep1x;
            double qy1 = originY + alpha * ep1y;
            // The first control point moves ahead from the start along the start derivative, and
            // the second backs off from the end along the end derivative.
            double qx2 = endX - alpha * dx1;
            double qy2 = endY - alpha * dy1;

            path.rLineTo(0, 0);
            path.cubicTo((float) qx1, (float) qy1, (float) qx2, (float) qy2, (float) (endX), (float) (endY));
            eta1 = eta2;
            originX = endX;
            originY = endY;
            ep1x = dx1;
            ep1y = dy1;
        }
    }

    /**
     * Replays the nodes onto path in order. Each node's params must hold a whole number of groups
     * for its letter, because the inner loop reads up to params[k + incr − 1] and a partial group
     * runs off the array. State starts at the origin with previousCmd 'm', so a leading relative
     * command is measured from (0, 0) and no smooth command sees an earlier curve.
     */
    public static void appendNodesToPath(PathDataNode[] nodes, Path path) {
        float currentX = 0;
        float currentY = 0;
        // Last curve control point in absolute coordinates, which S, s, T and t reflect.
        float controlX = 0;
        float controlY = 0;
        // Start of the current subpath, which Z returns to.
        float moveToX = 0;
        float moveToY = 0;
        char previousCmd = 'm';
        char type;
        float[] params;
        int incr;
        for (PathDataNode node : nodes) {
            // Group size for the letter. The default of 2 covers M, L, T and any unknown letter.
            incr = 2;
            type = node.type;

            switch (type) {
                case 'Q':
                case 'q':
                case 'S':
                case 's':
                    incr = 4;
                    break;
                case 'C':
                case 'c':
                    incr = 6;
                    break;
                case 'A':
                case 'a':
                    incr = 7;
                    break;
                case 'H':
                case 'h':
                case 'V':
                case 'v':
                    incr = 1;
                    break;
                case 'Z':
                case 'z':
                    // Z is handled before the parameter loop because it normally carries no
                    // numbers. The subpath is closed, and the pen, current point and control point
                    // all go back to the subpath start, so a following relative command is
                    // measured from there.
                    path.close();
                    path.moveTo(moveToX, moveToY);
                    currentX = moveToX;
                    currentY = moveToY;
                    controlX = moveToX;
                    controlY = moveToY;
                    incr = 2;
                    break;
            }
            // Repeated groups in one node act like the same command given again. For L with params
            // {1, 2, 3, 4}, this draws a line to (1, 2) and then one to (3, 4).
            for (int k = 0; k < node.params.length; k += incr) {
                params = node.params;
                switch (type) {
                    case 'A':
                        arcToCubics(path,
                                currentX, currentY, params[k + 5], params[k + 6],
                                params[k], params[k + 1],
                                params[k + 2],
                                params[k + 3] != 0, params[k + 4] != 0);
                        // After an arc, the control point is reset to the end point.
                        currentX = params[k + 5];
                        currentY = params[k + 6];
                        controlX = currentX;
                        controlY = currentY;
                        break;
                    case 'a':
                        // The relative end point is made absolute first, because arcToCubics only
                        // takes absolute points.
                        arcToCubics(path,
                                currentX, currentY, params[k + 5] + currentX, params[k + 6] + currentY,
                                params[k], params[k + 1],
                                params[k + 2],
                                params[k + 3] != 0, params[k + 4] != 0);
                        currentX += params[k + 5];
                        currentY += params[k + 6];
                        controlX = currentX;
                        controlY = currentY;
                        break;
                    case 'C':
                        path.cubicTo(params[k],
                                params[k + 1],
                                params[k + 2],
                                params[k + 3],
                                params[k + 4],
                                params[k + 5]);

                        currentX = params[k + 4];
                        currentY = params[k + 5];
                        controlX = params[k + 2];
                        controlY = params[k + 3];
                        break;
                    case 'c':
                        path.rCubicTo(params[k],
                                params[k + 1],
                                params[k + 2],
                                params[k + 3],
                                params[k + 4],
                                params[k + 5]);

                        // Control is computed from the old current point before currentX and
                        // currentY move, since every c offset is relative to where the curve
                        // starts.
                        controlX = currentX + params[k + 2];
                        controlY = currentY + params[k + 3];
                        currentX += params[k + 4];
                        currentY += params[k + 5];
                        break;
                    case 'H':
                        path.lineTo(params[k], currentY);
                        currentX = params[k];
                        break;
                    case 'h':
                        path.rLineTo(params[k], 0);
                        currentX += params[k];
                        break;
                    case 'V':
                        path.lineTo(currentX, params[k]);
                        currentY = params[k];
                        break;
                    case 'v':
                        path.rLineTo(0, params[k]);
                        currentY += params[k];
                        break;
                    case 'L':
                        path.lineTo(params[k], params[k + 1]);
                        currentX = params[k];
                        currentY = params[k + 1];
                        break;
                    case 'l':
                        path.rLineTo(params[k], params[k + 1]);
                        currentX += params[k];
                        currentY += params[k + 1];
                        break;
                    case 'M':
                        currentX = params[k];
                        currentY = params[k + 1];
                        // Only the first pair of an M is a move and sets the subpath start. Later
                        // pairs become absolute lines, so Z still returns to the first point.
                        if (k > 0) {
                            path.lineTo(currentX, currentY);
                        } else {
                            path.moveTo(currentX, currentY);
                            moveToX = currentX;
                            moveToY = currentY;
                        }
                        break;
                    case 'm': {
                        float dx = params[k];
                        float dy = params[k + 1];

                        currentX += dx;
                        currentY += dy;
                        if (k > 0) {
                            // According to the spec, if a moveto is followed by multiple
                            // pairs of coordinates, the subsequent pairs are treated as
                            // implicit lineto commands.
                            path.rLineTo(dx, dy);
                        } else {
                            path.rMoveTo(dx, dy);
                            moveToX = currentX;
                            moveToY = currentY;
                        }
                        break;
                    }
                    case 'S':
                        // The first control point is the previous curve's second control point
                        // reflected about the current point; current (10, 10) and control (8, 6)
                        // give (12, 14). The reflection sits in currentX and currentY only for the
                        // cubicTo call and is then overwritten. With no cubic before, the first
                        // control point is the current point itself.
                        if (previousCmd == 'c' || previousCmd == 's'
                                || previousCmd == 'C' || previousCmd == 'S') {
                            currentY = currentY * 2 - controlY;
                            currentX = currentX * 2 - controlX;
                        }
                        path.cubicTo(currentX, currentY,
                                params[k],
                                params[k + 1],
                                params[k + 2],
                                params[k + 3]);
                        controlX = params[k];
                        controlY = params[k + 1];
                        currentX = params[k + 2];
                        currentY = params[k + 3];
                        break;
                    case 's': {
                        // In the relative form, the reflection is the offset current − control. It
                        // stays (0, 0), meaning the current point, when no cubic came before.
                        float reflectiveCntrlX = 0;
                        float reflectiveCntrlY = 0;
                        if (previousCmd == 'c' || previousCmd == 's'
                                || previousCmd == 'C' || previousCmd == 'S') {
                            reflectiveCntrlX = currentX - controlX;
                            reflectiveCntrlY = currentY - controlY;
                        }
                        path.rCubicTo(reflectiveCntrlX, reflectiveCntrlY,
                                params[k],
                                params[k + 1],
                                params[k + 2],
                                params[k + 3]);
                        controlX = currentX + params[k];
                        controlY = currentY + params[k + 1];
                        currentX += params[k + 2];
                        currentY += params[k + 3];
                        break;
                    }
                    case 'Q':
                        path.quadTo(params[k],
                                params[k + 1],
                                params[k + 2],
                                params[k + 3]);

                        controlX = params[k];
                        controlY = params[k + 1];
                        currentX = params[k + 2];
                        currentY = params[k + 3];
                        break;
                    case 'q':
                        path.rQuadTo(params[k],
                                params[k + 1],
                                params[k + 2],
                                params[k + 3]);

                        controlX = currentX + params[k];
                        controlY = params[k + 1] + currentY;
                        currentX += params[k + 2];
                        currentY += params[k + 3];
                        break;
                    case 'T': {
                        // T uses the current point as control unless a quadratic came just before,
                        // in which case it reflects that curve's control, as S does for cubics.
                        // The control used is stored so that a following T can reflect it in turn.
                        float reflectiveCntrlX = currentX;
                        float reflectiveCntrlY = currentY;
                        if (previousCmd == 'q' || previousCmd == 't'
                                || previousCmd == 'Q' || previousCmd == 'T') {
                            reflectiveCntrlX = 2 * currentX - controlX;
                            reflectiveCntrlY = 2 * currentY - controlY;
                        }
                        path.quadTo(reflectiveCntrlX,
                                reflectiveCntrlY,
                                params[k],
                                params[k + 1]);
                        controlX = reflectiveCntrlX;
                        controlY = reflectiveCntrlY;
                        currentX = params[k];
                        currentY = params[k + 1];
                        break;
                    }
                    case 't': {
                        float reflectiveCntrlX = 0;
                        float reflectiveCntrlY = 0;
                        if (previousCmd == 'q' || previousCmd == 't'
                                || previousCmd == 'Q' || previousCmd == 'T') {
                            reflectiveCntrlX = currentX - controlX;
                            reflectiveCntrlY = currentY - controlY;
                        }
                        path.rQuadTo(reflectiveCntrlX,
                                reflectiveCntrlY,
                                params[k],
                                params[k + 1]);
                        // Stores the control as an absolute point by adding back the old current
                        // point before the current point moves.
                        controlX = reflectiveCntrlX + currentX;
                        controlY = reflectiveCntrlY + currentY;
                        currentX += params[k];
                        currentY += params[k + 1];
                        break;
                    }
                    // Unknown letters draw nothing but still become previousCmd.
                    default:
                        break;
                }
                // Set inside the loop so that the second and later groups of a repeated S, s, T or
                // t reflect off the group just drawn.
                previousCmd = type;
            }
            // Set again after the loop for nodes with no params, such as Z, where the inner loop
            // never runs.
            previousCmd = type;
        }
    }
}
