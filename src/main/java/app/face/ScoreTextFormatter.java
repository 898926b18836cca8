/*
 * Builds the Chinese face-report texts and marks parts of them with Android size, color and bold
 * spans. The text builders join face attributes or a score into fixed label patterns, and the
 * stylers find those labels or the computed numbers with indexOf, then style the ranges directly
 * or through applySpan. buildRankText and buildFaceTestSummary share one formula: the score
 * becomes a rate, which is clamped, and the rank is the part of the DateCode.getDateCode total not
 * covered by that rate. Bad anchors throw IndexOutOfBoundsException, which is printed, so the text
 * comes back with fewer spans instead of failing.
 */
package app.face;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.norbeno.ydhairpaint.ui.baidu.BaiduInfo;

import app.resources3.ColorIds;
import appcontext.AppContextHolder;
import log.ScoreCalculator;

public class ScoreTextFormatter {
    public static SpannableString styleAgeAndKeyword(String str, String keyword) {
        SpannableString sp = new SpannableString(str);
        try {
            // If "年龄" is absent, agePosition is -1 and setSpan throws, so no spans are added and
            // the keyword is not styled either.
            int agePosition = str.indexOf("年龄");
            //年龄两个字之前的文字放大到140%
            sp.setSpan(new RelativeSizeSpan(1.4f), 0, agePosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Only the first occurrence of keyword is styled; an absent keyword throws here, while
            // the size span set above stays.
            int start = str.indexOf(keyword);
            int lastPos = start + keyword.length();
            //关键字应用红色，字体加粗
            sp.setSpan(new ForegroundColorSpan(0xffff0000), start, lastPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new StyleSpan(Typeface.BOLD), start, lastPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return sp;
    }

    /**
     * 拼接颜值报告，总人数，排名，超过%xx的用户
     */
    public static SpannableString buildRankText(Boolean isMe, String score, int color) {
        long totalNum = DateCode.getDateCode();
        double s = ScoreCalculator.parseScore(score);
        // Worked example: score 80 gives (80 + 20 * 0.3) / 100 = 0.86. Scores of 100 or more reach
        // 1 and are clamped to 0.99, and a score of -50 gives -0.05, which is clamped to 0.
        double rate = (s + (100 - s) * 0.3) / 100;
        if (rate >= 1) {
            rate = 0.99;
        } else if (rate < 0) {
            rate = 0;
        }
        // The rank is truncated toward zero, e.g. a total of 10000 at rate 0.86 gives 1400.
        long pm = (long) (totalNum * (1 - rate));
        String overUsers = ScoreCalculator.formatPercent(rate);
        String str = (isMe ? "我的" : "他的") + "分数在所有用户中排名" + pm + "/" + totalNum
                + "名，超过了" + overUsers + "%的用户";
        SpannableString sp = new SpannableString(str);
        try {
            String strPm = String.valueOf(pm);
            // The prefix before the rank has no digits, so the first match of the rank's digits is
            // the rank itself.
            int start = str.indexOf(strPm);
            applySpan(sp, start, start + strPm.length(), color, 1f, false);

            // The leading "/" keeps this match on the total rather than on equal digits inside the
            // rank.
            String strTot = "/" + totalNum;
            start = str.indexOf(strTot);
            applySpan(sp, start, start + strTot.length(), ColorIds.colorIdB, 1f, false);

            // The percent is the last number in the text; its digits may also occur in the rank.
            start = str.lastIndexOf(overUsers);
            applySpan(sp, start, start + overUsers.length(), color, 1f, false);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return sp;
    }

    /**
     * 设置特征段不同样式
     *
     * @param str      内容
     */
    public static SpannableString styleFeatureSections(String str, String color) {
        SpannableString sp = new SpannableString(str);
        try {
            // Each label is two characters, so +2 skips the label, and each section runs up to the
            // next label. This relies on the label order that buildFeatureText produces.
            int scorePos = str.indexOf("颜值");
            int agePos = str.indexOf("年龄");
            int genderPos = str.indexOf("性别");
            int faceTypeColor = ColorIds.colorIdD;
            //颜值分数放大加粗，年龄、性别段落只着色
            applySpan(sp, scorePos + 2, agePos, faceTypeColor, 1.7f, true);
            applySpan(sp, agePos + 2, genderPos, faceTypeColor, 1f, false);
            applySpan(sp, genderPos + 2, str.indexOf("脸型"), faceTypeColor, 1f, false);
            //脸型段落只着色
            applySpan(sp, str.indexOf("脸型") + 2, str.length(), faceTypeColor, 1f, false);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return sp;
    }

    public static String buildFeatureText(BaiduInfo info, boolean short_lines) {
        int age = FaceAttributes.getAge2(info);
        String beauty = FaceAttributes.getBeauty2(info);
        String faceShape = FaceAttributes.getFaceShapeName(info);
        String gender = FaceAttributes.getGenderName(info);
        // Both layouts keep the labels in the same order, which styleFeatureSections depends on.
        if (short_lines) {
            return new StringBuilder()
                    .append("颜值 " + beauty + " 分")
                    .append("\n")
                    .append("年龄  " + age)
                    .append("\n")
                    .append("性别  " + gender)
                    .append("\n")
                    .append("脸型  " + faceShape)
                    .toString();
        }
        return new StringBuilder()
                .append("颜值：" + beauty + " 分")
                .append("\n")
                .append("年龄：" + age)
                .append("\n")
                .append("性别：" + gender)
                .append("\n")
                .append("脸型：" + faceShape)
                .toString();
    }

    /**
     * 测脸报告
     *
     * @param showResult 为false时排名和百分比显示为占位符
     */
    public static SpannableString buildFaceTestSummary(String score, boolean showResult) {
        long totalNum = DateCode.getDateCode();
        double s = ScoreCalculator.parseScore(score);
        double rate = (s + (100 - s) * 0.3) / 100;
        if (rate >= 1) {
            rate = 0.99;
        } else if (rate < 0) {
            rate = 0.0;
        }
        long pm = (long) (totalNum * (1 - rate));
        String overUsers = ScoreCalculator.formatPercent(rate);

        // When showResult is false, the rank is shown as "xx" and the percent as "?".
        String currentInfo = "截止当前一共有" + totalNum + "位用户使用了测脸型功能，" +
                "您的颜值分数在所有用户中排名第" + (showResult ? pm : "xx")
                + "名，超过了" + (showResult ? overUsers : "?")
                + "%的用户 ";

        SpannableString sp = new SpannableString(currentInfo);
        try {
            // When the result is hidden, the "?" placeholder is used as the anchor instead of the
            // percent value, which is the last number in the text.
            int start = showResult ? currentInfo.lastIndexOf(overUsers) : currentInfo.lastIndexOf("?");
            // The range starts 3 characters earlier to cover "超过了" and ends 1 character later to
            // cover "%". The color -1 selects red in applySpan.
            applySpan(sp, start - 3, start + (showResult ? overUsers : "?").length() + 1, -1, 1.4f, true);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return sp;
    }

    /**
     * A size of 1 adds no size span. Color -1 gives opaque red, and any other value is read as a
     * color resource id through the application context. Any exception is printed, so spans set
     * earlier in the same call stay and the later ones are skipped.
     */
    public static void applySpan(SpannableString ss, int start, int end, int color, float size, boolean bold) {
        try {
            if (size != 1) {
                ss.setSpan(new RelativeSizeSpan(size), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (color == -1) {
                ss.setSpan(new ForegroundColorSpan(0xffff0000), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ss.setSpan(new ForegroundColorSpan(AppContextHolder.getContext().getResources().getColor(color)), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (bold) {
                ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
