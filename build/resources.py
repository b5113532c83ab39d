#!/usr/bin/env python3
"""Resource step of the build (run by Maven in generate-sources, from the project's root).

1. Unpacks each AAR that copy-dependencies put in target/aars: its classes (classes.jar, libs/*.jar) go into
   target/classes, its res/ into target/aar-res/<aar>/res, rewritten where it uses syntax that only aapt2 reads.
2. Builds target/fwext.apk, a tiny extra package named `android` that declares the framework names newer than
   Debian's framework-res.apk (API 29), at their SDK 35 ids read from android-all.
3. Runs Debian's aapt over src/main/res and the AARs' res: com.renlato.R into target/generated-sources/r,
   target/resources.ap_ (with src/main/assets) for Robolectric, and one R class for each AAR package.
4. Writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.renlato"
M2 = os.path.expanduser("~/.m2/repository")
ANDROID_ALL = os.path.join(M2, "org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar")
# Library order for -S: the first wins, so material and appcompat come first.
FIRST = ["material-", "appcompat-"]


def aars():
    files = sorted(glob.glob(os.path.join(T, "aars", "*.aar")))
    return sorted(files, key=lambda f: next((i for i, p in enumerate(FIRST) if os.path.basename(f).startswith(p)), len(FIRST)))


def unpack_classes(aar, z):
    classes = os.path.join(T, "classes")
    for name in z.namelist():
        if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
            import io
            with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                for entry in jar.infolist():
                    n = entry.filename
                    if entry.is_dir() or n.startswith("META-INF/versions/") or n.endswith("module-info.class") \
                            or n == "META-INF/MANIFEST.MF" or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA|EC)$", n):
                        continue
                    out = os.path.join(classes, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(jar.read(entry))


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def rewrite_values(text, macros):
    text = MACRO.sub("", text)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)

    def styleable(m):
        seen, body = set(), []
        for a in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)', m.group(2), re.S):
            s = a.group(0)
            name = re.search(r'name="([^"]+)"', s).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                s = re.sub(r'\s+format="[^"]*"', "", s)
            body.append(s)
        return m.group(1) + "\n" + "\n".join(body) + "\n</declare-styleable>"
    # constraintlayout names these two in its styleables and declares them nowhere (aapt2 accepts that).
    for name in ("flow_horizontalSeparator", "flow_verticalSeparator"):
        text = text.replace(f'<attr name="{name}" />', f'<attr name="{name}" format="reference" />', 1)
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
    return text


def unpack_res(aar, z, dest):
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    macros = {}
    for name in z.namelist():
        if name.startswith("res/values") and name.endswith(".xml"):
            for m in MACRO.finditer(z.read(name).decode("utf-8")):
                macros[m.group(1)] = m.group(2).strip()
    for name in z.namelist():
        if not name.startswith("res/") or name.endswith("/"):
            continue
        out = os.path.join(dest, name)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        data = z.read(name)
        if name.endswith(".xml"):
            text = data.decode("utf-8")
            if name.startswith("res/values"):
                text = rewrite_values(text, macros)
            else:
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                if name.startswith("res/layout"):
                    text = text.replace('"@id/', '"@+id/')
            data = text.encode("utf-8")
        with open(out, "wb") as f:
            f.write(data)


def package_of(z):
    manifest = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', manifest).group(1)


def run(cmd, check=True):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if check and r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("command failed: " + " ".join(cmd[:3]))
    return r


# Framework names that API 29's framework-res lacks and the libraries' resources use, with their SDK 35 ids.
FW_NAMES = {
    "attr": ["lStar", "fontVariationSettings", "ttcIndex", "windowSplashScreenBackground", "windowSplashScreenAnimatedIcon",
             "windowSplashScreenAnimationDuration", "windowSplashScreenIconBackgroundColor", "windowSplashScreenBrandingImage",
             "windowLayoutInDisplayCutoutMode", "dialogCornerRadius", "queryBackground", "fontProviderSystemFontFamily",
             "windowSplashscreenContent", "enforceStatusBarContrast", "enforceNavigationBarContrast", "shortcutId",
             "accessibilityPaneTitle", "screenReaderFocusable", "accessibilityHeading", "forceDarkAllowed",
             "requiresFadingEdge", "preferKeepClear", "allowClickWhenDisabled", "windowOptOutEdgeToEdgeEnforcement"],
    "color": [],
}


def framework_ids():
    """Reads the SDK 35 ids of FW_NAMES (and of every system_* colour) from android-all with javap."""
    ids = {}
    for kind in ("attr", "color"):
        out = run(["javap", "-constants", "-cp", ANDROID_ALL, "android.R$" + kind]).stdout
        for m in re.finditer(r'public static final int (\w+) = (-?\d+);', out):
            name, value = m.group(1), int(m.group(2)) & 0xffffffff
            if name in FW_NAMES[kind] or (kind == "color" and name.startswith("system_")):
                ids[(kind, name)] = value
    return ids


def build_fwext():
    apk = os.path.join(T, "fwext.apk")
    if os.path.exists(apk):
        return apk
    d = os.path.join(T, "fwext")
    os.makedirs(os.path.join(d, "res", "values"), exist_ok=True)
    ids = framework_ids()
    with open(os.path.join(d, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    pub, vals = [], []
    for (kind, name), value in sorted(ids.items(), key=lambda x: x[1]):
        pub.append(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>')
        vals.append(f'  <attr name="{name}" format="reference|color|dimension|integer|string|boolean|float|enum|flags"/>'
                    if kind == "attr" else f'  <color name="{name}">#ff000000</color>')
    with open(os.path.join(d, "res", "values", "public.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(pub) + "\n</resources>\n")
    with open(os.path.join(d, "res", "values", "values.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(vals) + "\n</resources>\n")
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"), "-S", os.path.join(d, "res"), "-F", apk])
    return apk


def parse_rtxt(path):
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(pkg, rtxt, app):
    lib = parse_rtxt(rtxt)
    if not lib:
        return
    by_type = {}
    for (kind, name), (jtype, _) in lib.items():
        if (kind, name) in app:
            by_type.setdefault(kind, []).append((name, app[(kind, name)]))
    out = [f"package {pkg};\n\npublic final class R {{"]
    for kind in sorted(by_type):
        out.append(f"  public static final class {kind} {{")
        for name, (jtype, value) in sorted(by_type[kind]):
            out.append(f"    public static {jtype} {name} = {value};")
        out.append("  }")
    out.append("}\n")
    path = os.path.join(T, "generated-sources", "r", *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(out))


def main():
    stamp = os.path.join(T, "aar-res", ".done")
    libs = []
    listing = "\n".join(os.path.basename(a) for a in aars())
    fresh = not os.path.exists(stamp) or open(stamp).read() != listing
    for aar in aars():
        base = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            pkg = package_of(z)
            dest = os.path.join(T, "aar-res", base)
            if fresh:
                unpack_classes(aar, z)
                unpack_res(aar, z, dest)
                if "R.txt" in z.namelist():
                    os.makedirs(dest, exist_ok=True)
                    with open(os.path.join(dest, "R.txt"), "wb") as f:
                        f.write(z.read("R.txt"))
            libs.append((pkg, dest))
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    with open(stamp, "w") as f:
        f.write(listing)

    fwext = build_fwext()
    gen = os.path.join(T, "generated-sources", "r")
    symbols = os.path.join(T, "r-symbols")
    os.makedirs(gen, exist_ok=True)
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-I", fwext]
    if os.path.isdir(os.path.join(ROOT, "src/main/res")):
        cmd += ["-S", os.path.join(ROOT, "src/main/res")]
    for pkg, dest in libs:
        if os.path.isdir(os.path.join(dest, "res")):
            cmd += ["-S", os.path.join(dest, "res")]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    cmd += ["-J", gen, "--custom-package", APP_PACKAGE, "--output-text-symbols", symbols, "-F", os.path.join(T, "resources.ap_")]
    r = run(cmd, check=False)
    errors = [l for l in (r.stdout + r.stderr).splitlines()
              if "ERROR" in l or "error:" in l.lower()]
    if r.returncode != 0:
        sys.stderr.write("\n".join(errors[:200]) + "\n")
        sys.exit("aapt failed")
    app = parse_rtxt(os.path.join(symbols, "R.txt"))
    for pkg, dest in libs:
        if pkg != APP_PACKAGE and os.path.exists(os.path.join(dest, "R.txt")):
            write_library_r(pkg, os.path.join(dest, "R.txt"), app)

    cfg = os.path.join(T, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    with open(cfg, "w") as f:
        f.write(f"android_merged_manifest={os.path.join(ROOT, 'src/main/AndroidManifest.xml')}\n"
                f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n"
                f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()
