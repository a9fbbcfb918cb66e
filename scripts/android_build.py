#!/usr/bin/env python3
"""Build step that Maven runs in generate-sources (exec-maven-plugin).

Unpacks the AARs that dependency:copy-dependencies put in target/aars, copies their classes into
target/classes, compiles the app's and the libraries' resources with Debian's aapt into
target/resources.ap_ (with R.java for every package), and writes Robolectric's test config.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
APP_PACKAGE = "com.midebex.wallpaper_mutelu"


def rewrite_values(text, in_values):
    """Rewrites that Debian's aapt v1 needs in AAR resources."""
    if in_values:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)

        def strip_format(m):
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", m.group(0))
            return re.sub(r'<attr format="[^"]*"\s+(name="android:)', r"<attr \1", text)
        text = re.sub(r"<declare-styleable.*?</declare-styleable>", strip_format, text, flags=re.S)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text


def unpack(aar, out):
    stamp = os.path.join(out, ".stamp")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
    classes = os.path.join(TARGET, "classes")
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if name.endswith(".class") or (not name.endswith("/") and not name.startswith("META-INF/")):
                        z.extract(name, classes)
    res = os.path.join(out, "res")
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        folder = os.path.basename(os.path.dirname(path))
        new = rewrite_values(text, folder.startswith("values"))
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
    open(stamp, "w").close()


def main():
    os.makedirs(os.path.join(TARGET, "classes"), exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        out = os.path.join(TARGET, "aar-unpacked", os.path.basename(aar)[:-4])
        unpack(aar, out)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
                pkg = re.search(r'package="([^"]+)"', f.read()).group(1)
            if pkg not in packages and pkg != APP_PACKAGE:
                packages.append(pkg)
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST,
           "-S", os.path.join(BASE, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    apk = os.path.join(TARGET, "resources.ap_")
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(packages), "-F", apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, apk, APP_PACKAGE))


if __name__ == "__main__":
    main()
