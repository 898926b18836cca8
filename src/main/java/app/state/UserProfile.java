/*
 * Plain holder for a user's identity, contact and location; every field, including the extras map,
 * starts null.
 */
package app.state;

import java.util.Map;

public class UserProfile {

  public String openId;
  public String unionId;
  public String nickname;
  public String avatar;
  public String phone;
  public String country;
  public String province;
  public String city;
  public String gender;
  public Map<String, String> extras;
}
