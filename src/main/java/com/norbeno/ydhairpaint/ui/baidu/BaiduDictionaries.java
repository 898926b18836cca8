/*
 * Turns the first face of a Baidu face-detection result held in BaiduInfo into Chinese display
 * text and numbers. Most BaiduInfo overloads read face_list entry 0 and pass one raw attribute to
 * the matching String or double overload, which maps it through a switch or formula. Every
 * BaiduInfo overload catches any exception and returns a fixed fallback instead. The Object[]
 * overloads return a two-slot pair, a label at index 0 and a probability at index 1, starting from
 * 0.5 or 0.8 and replacing slots only as reads succeed. No state is kept and every method is
 * static.
 */
package com.norbeno.ydhairpaint.ui.baidu;

import android.text.TextUtils;

import com.norbeno.frameworklib.utils.MathUtils;

public class BaiduDictionaries {

    /**
     * Shared by getEmotion(String) for unmatched keys and by getEmotion(BaiduInfo) as its
     * fallback; it equals the label neutral maps to, so an unknown key and neutral give the same
     * text.
     */
    public static final String EMOTION_DEFAULT = "正常";


    /**
     * Keys are matched case-sensitively by String.equals; an unmatched key such as Square is
     * returned unchanged, and a null key throws NullPointerException from the switch.
     */
    public static String getShape(String type){
        String shape = type;
        switch (type){
            case "square":
                shape = "正方形";
                break;
            case "triangle":
                shape = "三角形";
                break;
            case "oval":
                shape = "椭圆";
                break;
            case "heart":
                shape = "心形";
                break;
            case "round":
                shape = "圆形";
                break;
        }
        return shape;
    }

    public static String getShape(BaiduInfo info) {
        String shape = "方形";
        // Any failure on this chain, such as a null result, an empty face_list
        // (IndexOutOfBoundsException) or a null type thrown by the String switch, is caught, and
        // the fallback label set above is returned.
        try {
            String type = info.getResult().getFace_list().get(0).getFace_shape().getType();
            shape = getShape(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shape;
    }

    public static int getAge(BaiduInfo info) {
        // Returned when the result, face list or first entry is missing; the exception is only
        // printed.
        int age = 18;
        try {
            age = info.getResult().getFace_list().get(0).getAge();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;
    }

    public static String getScore(double beauty) {
        // Linear map: beauty 50 gives 50*2.4/10+76 = 88, beauty 0 gives 76 and beauty 100 gives
        // 100, and the double is then turned into text by MathUtils.getString2Decimal.
        return MathUtils.getString2Decimal(beauty * 2.4 / 10 + 76);
    }

    public static String getScore(BaiduInfo info) {
        // Fixed fallback text, returned as written when reading beauty throws.
        String score = "96.56";
        try {
            double beauty = info.getResult().getFace_list().get(0).getBeauty();
            score = getScore(beauty);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return score;
    }

    public static String getGender(BaiduInfo info) {
        // Returned on any exception, including the NullPointerException a null type raises in
        // getGender(String), whose own default applies only to non-null unknown keys.
        String gender = "男性";
        try {
            String type = info.getResult().getFace_list().get(0).getGender().getType();
            gender = getGender(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gender;
    }

    public static String getGender(String type){
        String gender = "未知";
        switch (type) {
            case "male":
                gender = "男性";
                break;
            case "female":
                gender = "女性";
                break;
        }
        return gender;
    }

    public static String getExpression(String type){
        // Both none and any unmatched non-null key give this same initial label.
        String txt = "未笑";
        switch (type) {
            case "none":
                txt = "未笑";
                break;
            case "smile":
                txt = "微笑";
                break;
            case "laugh":
                txt = "大笑";
                break;
        }
        return txt;
    }

    //angry:愤怒 disgust:厌恶 fear:恐惧 happy:高兴 sad:伤心
    // surprise:惊讶 neutral:无情绪 pouty: 撅嘴 grimace:鬼脸
    public static String getEmotion(String type){
        String txt = EMOTION_DEFAULT;
        switch (type) {
            case "angry":
                txt = "愤怒";
                break;
            case "disgust":
                txt = "厌恶";
                break;
            case "fear":
                txt = "恐惧";
                break;
            case "happy":
                txt = "高兴";
                break;
            case "sad":
                txt = "伤心";
                break;
            case "surprise":
                txt = "惊讶";
                break;
            case "neutral":
                txt = "正常";
                break;
            case "pouty":
                txt = "撅嘴";
                break;
            case "grimace":
                txt = "鬼脸";
                break;
        }
        return txt;
    }

    public static String getEyes(double leftEye,double rightEye){
        String status;
        // Both eyes must be under 0.1 for the closed label and both over 0.9 for the open label;
        // anything else, e.g. left 0.05 and right 0.95, or a value of exactly 0.1, yields the
        // open-possibility text with both values formatted and joined by a tilde.
        if(leftEye < 0.1 && rightEye < 0.1){
            status = "闭合";
        }else if(leftEye > 0.9 && rightEye > 0.9){
            status = "睁开";
        }else{
            status = "睁开可能性" + MathUtils.getString2Decimal(leftEye) + "~" + MathUtils.getString2Decimal(rightEye);
        }
        return status;
    }

    //眼镜：none:无眼镜，common:普通眼镜，sun:墨镜，若有眼镜，该字段的值为common或sun
    public static String getGlassess(String type){
        // Unmatched non-null keys keep this initial label, the same one common maps to.
        String glass = "普通";
        switch (type) {
            case "none":
                glass = "未带";
                break;
            case "common":
                glass = "普通";
                break;
            case "sun":
                glass = "墨镜";
                break;
        }
        return glass;
    }

    public static boolean hasGlassess(String type){
        // Compares type with the label getGlassess gives for none, not with the raw key, so only
        // that exact label returns false; TextUtils.equals returns false against a null type, so
        // hasGlassess(null) is true.
        return !TextUtils.equals(getGlassess("none"), type);

    }

    public static String getRace(String type){
        String race = "黄种";//yellow:黄种人 white:白种人 black:黑人 arabs:阿拉伯人
        // Only three of the keys listed above have a case; arabs and any other key, including the
        // error key used by getRace(BaiduInfo), keep the initial label.
        switch (type) {
            case "yellow":
                race = "黄种";
                break;
            case "white":
                race = "白种";
                break;
            case "black":
                race = "黑种";
                break;
        }
        return race;
    }

    public static String getDetail(String shapeType) {
        String shapeDetail = "正方形脸是人群中常见的一种脸型。常呈现为腮骨与脸型类似宽度，下巴较短。" +
                "方形脸，也就是额头、颧骨、下颌的宽度基本相同，感觉四四方方的。该脸型外轮廓呈正方形，宽与长的比例接近1：1，脸部棱角分明，额头宽大，棱角突出，国字形感觉明显。" +
                "方形脸轮廓分明，极具现代感，给人意志坚定的印象，完美揉合了女性的柔美与坚强个性，表现出如索菲亚·罗兰的强劲吸引力。\n优点：易给人以权威、信任感、值得信赖\n" +
                "缺点：不够柔和、脸型比较方正、给人比较古板难以亲近的感觉。";
        // Unmatched keys, including the error key passed by getDetail(BaiduInfo), return the
        // initial text, which is identical to the square case.
        switch (shapeType) {
            case "square":
                shapeDetail = "正方形脸是人群中常见的一种脸型。常呈现为腮骨与脸型类似宽度，下巴较短。" +
                        "方形脸，也就是额头、颧骨、下颌的宽度基本相同，感觉四四方方的。该脸型外轮廓呈正方形，宽与长的比例接近1：1，脸部棱角分明，额头宽大，棱角突出，国字形感觉明显。" +
                        "方形脸轮廓分明，极具现代感，给人意志坚定的印象，完美揉合了女性的柔美与坚强个性，表现出如索菲亚·罗兰的强劲吸引力。\n优点：易给人以权威、信任感、值得信赖\n" +
                        "缺点：不够柔和、脸型比较方正、给人比较古板难以亲近的感觉。";
                break;
            case "triangle":
                shapeDetail = "该脸型也称为正三角形脸，贵妃脸，该脸型额头较窄，两腮宽大，下颌线丰腴，带有角度，发际线呈圆形。这种脸型是额头比较窄，脸的最宽处是下颌，呈现上小下大的正三角形，在视觉上是最有稳定性的一种脸型。三角形脸能给人亲切、温和、不拘小节的感觉，同时也显得脸比较宽，而且缺少柔美感。\n" +
                        "优点：给人以敦厚、安定、富态、威严的感觉\n" +
                        "缺点：窄额头显得脸比较宽，缺少柔美感。";
                break;
            case "oval":
                shapeDetail = "椭圆形脸也称为鹅蛋脸、椭圆形脸，它是人们心目中的标准脸型，该种脸型的长宽比例为3:2，三庭五眼等分，从太阳穴至下巴呈优美的弧线状连接。椭圆形脸上部略圆，下巴略圆，线条流畅。化妆修饰重点：提升肤质气色，突出五官立体感。\n" +
                        "标准脸形，无明显缺点。";
                break;
            case "heart":
                shapeDetail = "心形脸，是倒三角脸的一种，该脸型也称为锥子脸、瓜子脸，脸部轮廓特征接近T形，尤其下巴前翘明显，额头的宽度略小于颧骨，但大于下颌骨。该种脸型也是一种较为美好的脸型，三庭五眼比例接近标准脸型。如果眉弓上扬，发迹线有美人尖，则为地道的心形脸。脸部长宽的比例为3:2。典型特征是，宽额头，尖下巴。\n" +
                        "优点：柔和秀气的古典美\n" +
                        "缺点：易给人以过于柔弱的感觉。";
                break;
            case "round":
                shapeDetail = "圆形脸外轮廓呈圆形，长与宽比例接近1:1，脸部较有肉感，呈流线形，没有棱角，额头宽大、两腮饱满。圆形脸和方形脸一样，都是额头、颧骨、下颌的宽度基本相同，两者最大的区别就是圆形脸比较圆润丰满，有点像婴儿一样。圆形脸显得比较活泼、可爱、健康，很容易让人亲近。但也容易给人幼稚和不成熟的感觉。因此，成年的女性在化妆方面要注意遮掩或淡化过圆的脸，并在穿衣打扮时强调优雅与成熟。\n" +
                        "优点：可爱、单纯、易于亲近\n" +
                        "缺点：显得不够成熟、脸型缺乏立体感。";
                break;
        }
        return shapeDetail;
    }


    public static Object[] getEmotion(BaiduInfo info) {
        // Probability 0.5 stays when the read fails; because slot 0 is written first, a throw from
        // the probability read leaves the mapped label in slot 0 with 0.5 in slot 1.
        Object[] emotion = new Object[]{EMOTION_DEFAULT, 0.5};
        try {
            BaiduInfo.ResultBean.FaceListBean faceListBean = info.getResult().getFace_list().get(0);
            emotion[0] = getEmotion(faceListBean.getEmotion().getType());
            emotion[1] = faceListBean.getEmotion().getProbability();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emotion;
    }

    public static Object[] getExpression(BaiduInfo info) {
        // The fallback label here is the one smile maps to, unlike getExpression(String), whose
        // default is the none label.
        Object[] expression = new Object[]{"微笑", 0.5};
        try {
            BaiduInfo.ResultBean.FaceListBean faceListBean = info.getResult().getFace_list().get(0);
            expression[0] = getExpression(faceListBean.getExpression().getType());
            expression[1] = faceListBean.getExpression().getProbability();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return expression;
    }

    public static Object[] getEyesLeft(BaiduInfo info) {
        // Only slot 1 is replaced, with the left-eye value; slot 0 stays the fixed open label
        // whatever that value is, since classifying eye values is done in getEyes.
        Object[] eye = new Object[]{"睁开", 0.5};
        try {
            BaiduInfo.ResultBean.FaceListBean faceListBean = info.getResult().getFace_list().get(0);
            eye[1] = faceListBean.getEye_status().getLeft_eye();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eye;
    }

    public static Object[] getEyesRight(BaiduInfo info) {
        // Same as getEyesLeft, reading the right-eye value instead.
        Object[] eye = new Object[]{"睁开", 0.5};
        try {
            BaiduInfo.ResultBean.FaceListBean faceListBean = info.getResult().getFace_list().get(0);
            eye[1] = faceListBean.getEye_status().getRight_eye();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eye;
    }

    public static Object[] getGlassess(BaiduInfo info) {
        // Starts with an empty label; a successful read fills both slots from the glasses
        // attribute.
        Object[] objects = new Object[]{"", 0.5};
        try {
            BaiduInfo.ResultBean.FaceListBean faceListBean = info.getResult().getFace_list().get(0);
            objects[0] = getGlassess(faceListBean.getGlasses().getType());
            objects[1] = faceListBean.getGlasses().getProbability();
        } catch (Exception e) {
            // On any exception the label is set to the none label, overwriting slot 0 even if it
            // was already filled, while the probability keeps 0.5.
            objects[0] = getGlassess("none");
            e.printStackTrace();
        }
        return objects;
    }

    public static Object[] getRace(BaiduInfo info) {
        Object[] objects = new Object[]{"", 0.5};
        try {
            BaiduInfo.ResultBean.FaceListBean faceListBean = info.getResult().getFace_list().get(0);
            objects[0] = getRace(faceListBean.getRace().getType());
            objects[1] = faceListBean.getRace().getProbability();
        } catch (Exception e) {
            // The error key matches no case in getRace(String), so a failed read still yields its
            // non-empty initial label with probability 0.5.
            objects[0] = getRace("error");
            e.printStackTrace();
        }
        return objects;
    }

    public static Object[] getDetail(BaiduInfo info) {
        // Starts with an empty description and probability 0.8; the catch replaces the text with
        // the default square description while 0.8 remains.
        Object[] objects = new Object[]{"", 0.8};
        try {
            BaiduInfo.ResultBean.FaceListBean faceListBean = info.getResult().getFace_list().get(0);
            objects[0] = getDetail(faceListBean.getFace_shape().getType());
            objects[1] = faceListBean.getFace_shape().getProbability();
        } catch (Exception e) {
            objects[0] = getDetail("error");
            e.printStackTrace();
        }
        return objects;
    }
}
