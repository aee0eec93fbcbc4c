// Stand-in for the app's backend: captcha, SMS, login, user info, registration and password endpoints; not the real server.
package backend;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static backend.Call.answer;
import static backend.Call.fail;
import static backend.Call.ok;

/** Captcha, SMS code, login, user and list endpoints plus the registration, certification and new-password endpoints. */
final class AccountApi {
    static final String AES_KEY = "AES_KEY_16_BYTES";
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
    private static final String OLD_MSG = "需要再次进行身份信息认证";
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // image captcha: PNG body, key in header imgCode
        s.route("GET", "api/code/img/code", c -> {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < 4; i++) text.append(CAPTCHA_CHARS.charAt(RANDOM.nextInt(CAPTCHA_CHARS.length())));
            String key = UUID.randomUUID().toString().replace("-", "");
            st.captchas.put(key, text.toString());
            c.setHeader("imgCode", key);
            return new Call.Raw("image/png", png(text.toString()));
        });

        // send SMS code; type 1 register, 3 person login, 4 legal login, 5 person / 6 legal new password
        s.route("PUT", "api/code/send/{type}/{captcha}/{phone}", c -> {
            if (!st.takeCaptcha(c.header("imgCode"), c.param("captcha"))) return fail("图形验证码错误");
            String phone = c.param("phone");
            int type;
            try {
                type = Integer.parseInt(c.param("type"));
            } catch (NumberFormatException e) {
                return fail("验证码类型错误");
            }
            String to = phone;
            if (type == 1) {
                if (st.find(phone) != null) return fail("该手机号已注册");
            } else if (type == 3 || type == 5) {
                Store.User u = st.person(phone);
                if (u == null || !phone.equals(u.mobile)) return fail("该手机号未注册");
                if (type == 3 && u.old) return answer("-200", OLD_MSG, null);
            } else if (type == 4 || type == 6) {
                Store.User u = st.legal(phone);
                if (u == null || u.mobile == null || u.mobile.isEmpty()) return fail("该手机号未注册");
                to = u.mobile;
            } else {
                return fail("验证码类型错误");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.putSms(to, type, code);
            // The code is only printed to the server's standard output and is not sent to the
            // phone as a text message, as a real SMS endpoint would do.
            System.out.println("SMS to " + to + ": " + code);
            return ok("验证码已发送", null);
        });

        // person SMS login
        s.route("POST", "api/local/nature/login/c/{phone}/{smsCode}/1", c -> {
            Store.User u = st.person(c.param("phone"));
            if (u == null || !c.param("phone").equals(u.mobile)) return fail("该手机号未注册");
            if (u.old) return answer("-200", OLD_MSG, null);
            if (!st.takeSms(u.mobile, 3, c.param("smsCode"))) return fail("短信验证码错误");
            return ok("登录成功", userData(u, st.login(u)));
        });

        // legal SMS login
        s.route("GET", "api/legal/login/{smsCode}/{account}/c", c -> {
            Store.User u = st.legal(c.param("account"));
            if (u == null) return fail("该账号未注册");
            if (!st.takeSms(u.mobile, 4, c.param("smsCode"))) return fail("短信验证码错误");
            return ok("登录成功", userData(u, st.login(u)));
        });

        // person password login (account = phone or ID card)
        s.route("POST", "api/local/nature/loginNoImg/p", c -> {
            Store.User u = st.person(c.str("account"));
            if (u == null || !u.password.equals(decrypt(c.str("pass")))) return fail("账号或密码错误");
            if (u.old) return answer("-200", OLD_MSG, null);
            return ok("登录成功", userData(u, st.login(u)));
        });

        // legal password login (account = credit code or phone)
        s.route("POST", "api/local/legal/loginNoImg", c -> {
            Store.User u = st.legal(c.str("account"));
            if (u == null || !u.password.equals(decrypt(c.str("pass")))) return fail("账号或密码错误");
            return ok("登录成功", userData(u, st.login(u)));
        });

        // legal-entity types
        s.route("GET", "api/local/legal/type", c -> ok("", st.list("legalTypes")));

        // the session's user
        s.route("GET", "api/info/user", c -> ok("", userData(c.user(), c.header("tk"))));

        // ethnic groups; NationResponseBean reads code as an int
        s.route("GET", "api/info/nations", c -> {
            c.user();
            return answer(0, "", st.list("nations"));
        });

        // person registration with a type-1 SMS code
        s.route("POST", "api/local/nature/regist", c -> {
            String mobile = c.str("mobile");
            if (!mobile.matches("1\\d{10}")) return fail("手机号格式错误");
            if (st.find(mobile) != null) return fail("该手机号已注册");
            String pass = decrypt(c.str("pass"));
            if (pass == null || pass.isEmpty()) return fail("密码格式错误");
            if (!st.takeSms(mobile, 1, c.str("code"))) return fail("短信验证码错误");
            Store.User u = new Store.User();
            u.type = "person";
            u.mobile = mobile;
            u.password = pass;
            u.username = mobile;
            u.c0114Level = "1";
            st.add(u);
            return ok("注册成功", null);
        });

        // legal registration
        s.route("POST", "api/local/legal/regist", c -> {
            String account = c.str("account");
            if (account.isEmpty()) return fail("请输入账号");
            if (st.find(account) != null) return fail("该账号已注册");
            String pass = decrypt(c.str("pass"));
            if (pass == null || pass.isEmpty()) return fail("密码格式错误");
            Store.User u = new Store.User();
            u.type = "legal";
            u.account = account;
            u.creditCode = account;
            u.username = account;
            u.companyTypeCode = c.str("companytypecode");
            u.companyTypeName = c.str("companytypename");
            u.password = pass;
            u.c0114Level = "1";
            st.add(u);
            return ok("注册成功", null);
        });

        // an older account confirms name and ID card
        s.route("POST", "api/local/nature/certify", c -> {
            Store.User u = st.person(c.str("account"));
            if (u == null || !u.password.equals(decrypt(c.str("pass")))) return fail("账号或密码错误");
            String name = c.str("name");
            String idCard = c.str("idCard").toUpperCase();
            if (name.isEmpty()) return fail("请输入姓名");
            if (!idCard.matches("\\d{17}[\\dX]")) return fail("身份证号格式错误");
            Store.User other = st.find(idCard);
            if (other != null && other != u) return fail("该身份证号已注册");
            u.username = name;
            u.idCard = idCard;
            u.old = false;
            return ok("认证成功", null);
        });

        // new password with a type-5 (person) or type-6 (legal) SMS code
        s.route("POST", "api/local/resetPass", c -> {
            String mobile = c.str("mobile");
            Store.User u = st.person(mobile);
            int type = 5;
            if (u == null || !mobile.equals(u.mobile)) {
                u = st.legal(mobile);
                type = 6;
            }
            if (u == null || !mobile.equals(u.mobile)) return fail("该手机号未注册");
            String pass = decrypt(c.str("pass"));
            if (pass == null || pass.isEmpty()) return fail("密码格式错误");
            if (!st.takeSms(mobile, type, c.str("code"))) return fail("短信验证码错误");
            u.password = pass;
            return ok("密码修改成功", null);
        });
    }

    /** The data object of a login answer and of api/info/user, person or legal shape. */
    static Map<String, Object> userData(Store.User u, String tk) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("tk", tk);
        d.put("mobile", nz(u.mobile));
        d.put("idCard", nz(u.idCard));
        d.put("username", nz(u.username));
        d.put("c0114Level", nz(u.c0114Level));
        if (u.isPerson()) d.put("party", u.party);
        d.put("avatar", nz(u.avatar));
        if (!u.isPerson()) {
            d.put("creditCode", nz(u.creditCode));
            d.put("legalRepresentative", nz(u.legalRepresentative));
        }
        return d;
    }

    /** Reverses AESUtils.encrypt128: AES/ECB/PKCS5Padding, key = UTF-8 bytes of AES_KEY, Base64. Null if undecodable. */
    static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(base64.replaceAll("\\s", "")));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Draws text into a 100x40 PNG: light background, a few grey lines, dark letters. */
    private static byte[] png(String text) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(240, 244, 248));
        g.fillRect(0, 0, 100, 40);
        g.setStroke(new BasicStroke(1f));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(170 + RANDOM.nextInt(50), 170 + RANDOM.nextInt(50), 170 + RANDOM.nextInt(50)));
            g.drawLine(RANDOM.nextInt(100), RANDOM.nextInt(40), RANDOM.nextInt(100), RANDOM.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(RANDOM.nextInt(80), RANDOM.nextInt(80), RANDOM.nextInt(80)));
            g.drawString(String.valueOf(text.charAt(i)), 10 + i * 21, 28 + RANDOM.nextInt(6) - 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
