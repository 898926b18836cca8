/*
 * Turns a face-detection result into display values, reading only the first entry of its face
 * list. Most getters start from a default two-element array of label and probability, then
 * overwrite it inside a try block. A null field or an empty list therefore leaves the defaults in
 * place after the stack trace is printed. The translate methods map English type codes from the
 * result to fixed Chinese labels, and describeFaceShape maps a shape code to a longer text.
 * hasGlasses compares against the label that translateGlasses gives for "none", so it depends on
 * that mapping.
 */
package app.face;

import android.text.TextUtils;

import com.norbeno.ydhairpaint.ui.baidu.BaiduInfo;

import log.ScoreCalculator;

public class FaceAttributes {



    /**
     * Only the probability slot is replaced, so the label stays the default opening value whatever
     * the eye value is; an empty face list throws on get(0) and is caught.
     */
    public static Object[] getLeftEye(BaiduInfo baiduInfo) {

        Object[] results =new Object[]{"睁开",0.5};

        try {
            results[1]=baiduInfo.getResult().getFace_list().get(0).getEye_status().getLeft_eye();
        }catch (Exception e){
            e.printStackTrace();
        }
        return results;
    }

    public static Object[] getExpression(BaiduInfo baiduInfo) {

        Object[] results =new Object[]{"微笑",0.5};

        try {
            // If the expression object is null, the exception comes before any assignment, so both
            // default values survive.
            BaiduInfo.ResultBean.FaceListBean faceListBean = baiduInfo.getResult().getFace_list().get(0);
            results[0]=translateExpression(faceListBean.getExpression().getType());
            results[1]=faceListBean.getExpression().getProbability();

        }catch (Exception e){
            e.printStackTrace();
        }
        return results;

    }

    public static Object[] getRightEye(BaiduInfo baiduInfo) {

        Object[] results =new Object[]{"睁开",0.5};

        try {
            results[1]=baiduInfo.getResult().getFace_list().get(0).getEye_status().getRight_eye();
        }catch (Exception e){
            e.printStackTrace();
        }
        return results;

    }

    public static Object[] getEmotion(BaiduInfo baiduInfo) {

        Object[] results =new Object[]{"正常",0.5};

        try {
            BaiduInfo.ResultBean.FaceListBean faceListBean = baiduInfo.getResult().getFace_list().get(0);
            results[0]=translateEmotion(faceListBean.getEmotion().getType());
            results[1]=faceListBean.getEmotion().getProbability();

        }catch (Exception e){
            e.printStackTrace();
        }
        return results;

    }

    public static Object[] getGlasses(BaiduInfo baiduInfo) {

        Object[] results =new Object[]{"",0.5};

        try {

            BaiduInfo.ResultBean.FaceListBean faceListBean = baiduInfo.getResult().getFace_list().get(0);
            results[0]=translateGlasses(faceListBean.getGlasses().getType());
            results[1]=faceListBean.getGlasses().getProbability();

        }catch (Exception e){
            results[0]=translateGlasses("none");
            e.printStackTrace();
        }

        return results;
    }


    public static Object[] getFaceShape(BaiduInfo baiduInfo) {

        // The default probability here is 0.8, unlike the 0.5 of the other getters; the empty
        // label is always replaced, either by the try or by the catch.
        Object[] results =new Object[]{"",0.8};

        try {
            BaiduInfo.ResultBean.FaceListBean faceListBean = baiduInfo.getResult().getFace_list().get(0);
            results[0]= describeFaceShape(faceListBean.getFace_shape().getType());
            results[1]=faceListBean.getFace_shape().getProbability();

        }catch (Exception e){
            // "error" matches no case in describeFaceShape, so the default branch returns the
            // square text.
            results[0]=describeFaceShape("error");
            e.printStackTrace();
        }

        return results;
    }

    /**
     * Unlike the other translators, this one returns unknown codes unchanged; a null code throws
     * NullPointerException from the String switch.
     */
    public static String translateFaceShape(String shape) {
        switch (shape) {
            case "square":
                return "正方形";
            case "triangle":
                return "三角形";
            case "oval":
                return "椭圆";
            case "heart":
                return "心形";
            case "round":
                return "圆形";
        }

        return shape;
    }

    public static Object[] getRace(BaiduInfo baiduInfo) {

        Object[] results =new Object[]{"",0.5};

        try {
            BaiduInfo.ResultBean.FaceListBean faceListBean = baiduInfo.getResult().getFace_list().get(0);
            results[0]= translateRace(faceListBean.getRace().getType());
            results[1]=faceListBean.getRace().getProbability();

        }catch (Exception e){
            // "error" falls into translateRace's default branch, so a failed read yields the same
            // label as any code other than white or black.
            results[0]= translateRace("error");
            e.printStackTrace();
        }

        return results;
    }

    public static String getBeauty2(BaiduInfo baiduInfo) {
        // This fallback is returned as is, without passing through formatBeauty.
        String beauty="90.56";
        try {
            beauty=formatBeauty(baiduInfo.getResult().getFace_list().get(0).getBeauty());
        }catch (Exception e){
            e.printStackTrace();
        }

        return beauty;
    }

    /**
     * Scores below 40 are multiplied by 1.5 and the rest mapped linearly: 30 becomes 45, 39
     * becomes 58.5, 40 becomes about 64 and 100 about 100. (float)0.6 widens to a double slightly
     * above 0.6, so the upper branch carries small extra fractions before
     * ScoreCalculator.formatScore turns the value into a string.
     */
    public static String formatBeauty(double beauty){

        double newBeauty;
        if(beauty<40){
            newBeauty=beauty*1.5;
        }else {
            newBeauty=beauty*(float)0.6+40;
        }

        return ScoreCalculator.formatScore(newBeauty);
    }

    public static int getAge2(BaiduInfo baiduInfo) {

        // 18 is returned when any step of the chain fails, including an empty face list.
        int age=18;
        try {
            age=baiduInfo.getResult().getFace_list().get(0).getAge();
        }catch (Exception e){
            e.printStackTrace();
        }


        return age;
    }

    public static String getFaceShapeName(BaiduInfo baiduInfo) {

        // This value is kept when the chain fails; a successful read goes through
        // translateFaceShape, which returns unknown codes unchanged.
        String value="方形";

        try {
            value=translateFaceShape(baiduInfo.getResult().getFace_list().get(0).getFace_shape().getType());
        }catch (Exception e){
            e.printStackTrace();
        }


        return value;
    }

    public static String getGenderName(BaiduInfo baiduInfo) {

        String value="男性";

        try {
            value=translateGender(baiduInfo.getResult().getFace_list().get(0).getGender().getType());
        }catch (Exception e){
            e.printStackTrace();
        }


        return value;
    }

    public static boolean hasGlasses(String glass) {
        // TextUtils.equals is null-safe, so a null or empty label counts as having glasses; only
        // the exact label for "none" returns false.
        return !TextUtils.equals(translateGlasses("none"),glass);
    }

    /**
     * The parameter is reassigned; any code other than male or female, including an empty string,
     * becomes the unknown label, but null throws from the switch.
     */
    public static String translateGender(String value){
        switch (value) {
            case "male":
                value="男性";
                break;
            case "female":
                value="女性";
                break;
            default:
                value="未知";
                break;
        }

        return value;
    }

    public static String translateRace(String value){
        switch (value) {
            case "white":
                value="白种";
                break;
            case "black":
                value="黑种";
                break;
            default:
                value="黄种";
                break;
        }

        return value;
    }




    /**
     * Only smile and laugh are told apart; every other code maps to the not-smiling label.
     */
    public static String translateExpression(String expression){


        switch (expression) {
            case "smile":
                expression="微笑";
                break;
            case "laugh":
                expression="大笑";
                break;
            default:
                expression="未笑";
                break;
        }

        return expression;
    }


    /**
     * Only none and sun have their own labels; every other non-null code gets the ordinary label.
     */
    public static String translateGlasses(String glasses){


        switch (glasses) {
            case "none":
                glasses="未带";
                break;
            case "sun":
                glasses="墨镜";
                break;
            default:
                glasses="普通";
                break;
        }

        return glasses;
    }

    /**
     * Eight codes map to their own labels; anything else becomes the same label that getEmotion
     * uses as its default.
     */
    public static String translateEmotion(String emotion){


        switch (emotion) {
            case "angry":
                emotion="愤怒";
                break;
            case "disgust":
                emotion="厌恶";
                break;
            case "fear":
                emotion="恐惧";
                break;
            case "happy":
                emotion="高兴";
                break;
            case "sad":
                emotion="伤心";
                break;
            case "surprise":
                emotion="惊讶";
                break;
            case "pouty":
                emotion="撅嘴";
                break;
            case "grimace":
                emotion="鬼脸";
                break;

            default:
                emotion="正常";
                break;
        }

        return emotion;
    }


    // Unknown shapes fall back to the square description.
    public static String describeFaceShape(String shape){
        String value="";
        // A null code does not reach the default branch: the String switch throws
        // NullPointerException, which getFaceShape catches before retrying with "error".
        switch (shape) {
            case "square":
            default:
                value="正方形脸是人群中常见的一种脸型。常呈现为腮骨与脸型类似宽度，下巴较短。方形脸，也就是额头、颧骨、下颌的宽度基本相同，感觉四四方方的。该脸型外轮廓呈正方形，宽与长的比例接近1：1，脸部棱角分明，额头宽大，棱角突出，国字形感觉明显。方形脸轮廓分明，极具现代感，给人意志坚定的印象，完美揉合了女性的柔美与坚强个性，表现出如索菲亚·罗兰的强劲吸引力。\n" +
                        "优点：易给人以权威、信任感、值得信赖\n" +
                        "缺点：不够柔和、脸型比较方正、给人比较古板难以亲近的感觉。";
                break;
            case "triangle":
                value="该脸型也称为正三角形脸，贵妃脸，该脸型额头较窄，两腮宽大，下颌线丰腴，带有角度，发际线呈圆形。这种脸型是额头比较窄，脸的最宽处是下颌，呈现上小下大的正三角形，在视觉上是最有稳定性的一种脸型。三角形脸能给人亲切、温和、不拘小节的感觉，同时也显得脸比较宽，而且缺少柔美感。\n" +
                        "优点：给人以敦厚、安定、富态、威严的感觉\n" +
                        "缺点：窄额头显得脸比较宽，缺少柔美感。";
                break;
            case "oval":
                value="椭圆形脸也称为鹅蛋脸、椭圆形脸，它是人们心目中的标准脸型，该种脸型的长宽比例为3:2，三庭五眼等分，从太阳穴至下巴呈优美的弧线状连接。椭圆形脸上部略圆，下巴略圆，线条流畅。化妆修饰重点：提升肤质气色，突出五官立体感。\n" +
                        "标准脸形，无明显缺点。";
                break;
            case "heart":
                value="心形脸，是倒三角脸的一种，该脸型也称为锥子脸、瓜子脸，脸部轮廓特征接近T形，尤其下巴前翘明显，额头的宽度略小于颧骨，但大于下颌骨。该种脸型也是一种较为美好的脸型，三庭五眼比例接近标准脸型。如果眉弓上扬，发迹线有美人尖，则为地道的心形脸。脸部长宽的比例为3:2。典型特征是，宽额头，尖下巴。\n优点：柔和秀气的古典美\n" +
                        "缺点：易给人以过于柔弱的感觉。";
                break;
            case "round":
                value="圆形脸外轮廓呈圆形，长与宽比例接近1:1，脸部较有肉感，呈流线形，没有棱角，额头宽大、两腮饱满。圆形脸和方形脸一样，都是额头、颧骨、下颌的宽度基本相同，两者最大的区别就是圆形脸比较圆润丰满，有点像婴儿一样。圆形脸显得比较活泼、可爱、健康，很容易让人亲近。但也容易给人幼稚和不成熟的感觉。因此，成年的女性在化妆方面要注意遮掩或淡化过圆的脸，并在穿衣打扮时强调优雅与成熟。\n" +
                        "优点：可爱、单纯、易于亲近\n" +
                        "缺点：显得不够成熟、脸型缺乏立体感。";
                break;
        }

        return value;
    }
}
