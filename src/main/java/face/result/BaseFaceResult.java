/*
 * Base for face-detection results: subclasses supply counts, scores, bounds and image bytes, while
 * this class holds the detected FaceFrame and an extras Bundle and maps the frame's offsets into a
 * 0..1 box. getPoint feeds the frame's X offset into x and its Y offset into y through
 * projectToUnitRange, and isInsideUnitRange tests the resulting point.
 */
package face.result;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;

import sdk.security.bio.liveness.core.model.FaceFrame;

public abstract class BaseFaceResult {

  public FaceFrame frame;
  public Bundle extras;

  /**
   * 获取人脸矩形在框中的位置，结果为归一化后的相对位置。
   * point为负时按nw换算，否则按nh换算；scorePoint为负时按pw换算，否则按ph换算
   *
   * @return 相对位置
   */
  public static PointF projectToUnitRange(float pw, float ph, float nw, float nh, float scorePoint, float point) {
    PointF faceLocation = new PointF();

    // Each axis divides by the bound for its sign, then maps -1..1 to 0..1; with the default
    // bounds, point -0.11 gives -0.11/-0.22=0.5, so x=0.75, and point 0.11 gives -0.5, so x=0.25;
    // a zero bound yields an infinite or NaN coordinate.
    faceLocation.x = (point < 0 ? point / nw : -point / nh) * 0.5f + 0.5f;
    faceLocation.y = (scorePoint < 0 ? -scorePoint / pw : scorePoint / ph) * 0.5f + 0.5f;

    return faceLocation;
  }

  /**
   * 判断传入的相对位置是否在界面上展示的矩形内
   *
   * @return true位于矩形内，否则不在
   */
  public static boolean isInsideUnitRange(PointF p) {
    // Bounds are inclusive; NaN fails every comparison, so it counts as outside.
    return p.x >= 0 && p.x <= 1 && p.y >= 0 && p.y <= 1;
  }

  /**
   * 使用默认边界获取人脸矩形在框中的位置
   */
  public PointF getDefaultPoint() {
    return getPoint(-0.17f, 0.17f, -0.22f, 0.22f);
  }

  /**
   * 获取人脸矩形在框中的位置
   */
  public PointF getPoint(float pw, float ph, float nw, float nh) {
    //没有人脸时返回null
    if (getFaceCount() <= 0) {
      return null;
    }
    //将人脸偏移换算为框内的相对位置
    return projectToUnitRange(pw, ph, nw, nh, frame.getOffsetY(), frame.getOffsetX());
  }

  public FaceFrame getFrame() {
    return frame;
  }

  public Bundle getExtras() {
    return extras;
  }

  /**
   * 返回人脸图像的矩形框
   *
   * @return 返回人脸图像的矩形框
   */
  public Rect getFaceRect() {
    return getFrame().getFaceRect();
  }

  public abstract int getFaceCount();

  public abstract float getFaceScore();

  public abstract RectF getFaceBounds();

  public abstract byte[] getImage();

  public abstract byte[] getImageAt(int id);

  public abstract byte[] getCroppedImage(Rect rect);

  public abstract byte[] getCroppedImageAt(int id, Rect rect);

  public abstract byte[] getRawData();

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract int getQuality();

  public boolean isValid() {
    return getFaceCount() > 0 && getFrame() != null;
  }

  public void setFrame(FaceFrame frame) {
    this.frame = frame;
  }

  public void setExtras(Bundle extras) {
    this.extras = extras;
  }
}
