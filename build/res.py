#!/usr/bin/env python3
"""Builds the app's resources with Debian's aapt (run by build/app in generate-sources).

1. Copies the res/ folder of each unzipped AAR (target/androidlibs/aar/<name>/res) into target/res/libs,
   leaving out what this aapt (Android 10) cannot read: folders for API 30 and later, translations,
   and in the XML the android: attributes that framework-res.apk (API 29) lacks, <macro>s (expanded
   where they are used) and <overlayable>/<staging-public-group> blocks.
2. Runs aapt over src/main/AndroidManifest.xml, src/main/res, src/main/assets and those folders: R.java for the app's
   package and the other R packages the code imports (--extra-packages) into target/generated-r, the
   symbol table target/res/R.txt, and the resource apk target/res/resources.ap_.
3. Writes an R class for each AAR package, with the symbols of the AAR's own R.txt and the values aapt
   gave them (the AARs' classes read their own R at run time).
4. Writes com/android/tools/test_config.properties (target/res/test-config) for Robolectric.
Skips all of it when nothing it reads has changed since its last run.
"""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
AARS = os.path.join(ROOT, "target", "androidlibs", "aar")
OUT = os.path.join(ROOT, "target", "res")
GEN = os.path.join(ROOT, "target", "generated-r")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.fenlerix.android"
# R packages that the code imports besides PACKAGE (each gets the full R, as the app's modules did).
EXTRA_PACKAGES = [
    "com.fenlerix.android.frontend", "com.fenlerix.android.mobile.activity.login",
    "com.fenlerix.android.mobile.viewmodels.sos.search", "com.fenlerix.coyote.maps",
    "com.fenlerix.coyote.maps.here", "com.fenlerix.inappbilling", "com.fenlerix.library",
    "com.fenlerix.navigation", "com.fenlerix.vocal.dialog.speechreco", "com.lordevia.tutohelper",
    "tools.netsense.com.offlineMaps", "app.voice", "res", "resource", "resources",
]
# Libraries whose resources win over those of the libraries they build on (aapt takes the first -S).
FIRST = ["material", "appcompat", "appcompat-resources", "preference", "constraintlayout", "cardview",
         "recyclerview", "gridlayout", "drawerlayout", "fragment", "activity", "transition"]
LAST = ["core"]
# The old support libraries, whose resources the androidx ones carry under the same names: only their R
# classes are written.
# intercom's resources need libraries that are not here; its chat screens are not part of the app.
NOT_LINKED = re.compile(r"^(support-|old-|arch-|intercom$)")
ANDROID_NS = "http://schemas.android.com/apk/res/android"
RES_AUTO = "http://schemas.android.com/apk/res-auto"
MAX_API = 29  # the API level of framework-res.apk


def newest(*paths):
    t = 0
    for p in paths:
        if os.path.isfile(p):
            t = max(t, os.path.getmtime(p))
        for d, _, fs in os.walk(p):
            for f in fs:
                t = max(t, os.path.getmtime(os.path.join(d, f)))
    return t


def framework_names():
    """The resource names framework-res.apk has, per type ({'attr': {...}, 'style': {...}, ...})."""
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    names = {}
    for t, n in re.findall(r"spec resource 0x01[0-9a-f]{6} android:(\w+)/(\S+):", out):
        names.setdefault(t, set()).add(n)
    return names


def libraries():
    libs = [n for n in sorted(os.listdir(AARS))
            if os.path.isdir(os.path.join(AARS, n, "res")) and any(os.scandir(os.path.join(AARS, n, "res")))
            and not NOT_LINKED.match(n)]
    order = lambda n: (FIRST.index(n) if n in FIRST else len(FIRST) + (LAST.index(n) + 1 if n in LAST else 0), n)
    return sorted(libs, key=order)


def readable_folder(name):
    """False for translations and for folders of API levels above MAX_API."""
    for q in name.split("-")[1:]:
        if q.startswith("b+") or (re.fullmatch(r"[a-z]{2,3}", q) and q not in ("car", "tv", "vr")):
            return False
        if re.fullmatch(r"v\d+", q) and int(q[1:]) > MAX_API:
            return False
    return True


class Filter:
    def __init__(self, fw):
        self.fw = fw
        self.macros = {}
        self.defined = set()  # attrs that the linked resources define
        self.attrs = set()  # attrs that a library of higher precedence defines (formats differ between versions)

    def known_ref(self, value):
        """False for a reference to a framework resource that API 29 lacks."""
        for t, n in re.findall(r"[@?](?:\*)?android:(?:(\w+)/)?([\w.]+)", value or ""):
            if n not in self.fw.get(t or "attr", ()):
                return False
        return True

    def known_attr(self, name):
        return name[8:] in self.fw["attr"] if name.startswith("android:") else name in self.defined

    def expand(self, text):
        for _ in range(5):
            m = re.fullmatch(r"\s*@macro/(\w+)\s*", text or "")
            if not m:
                break
            text = self.macros.get(m.group(1), text)
        return text

    def values(self, root):
        for el in list(root):
            tag = el.tag
            if tag in ("macro", "overlayable", "staging-public-group", "staging-public-group-final", "public",
                       "public-group", "java-symbol", "eat-comment"):
                root.remove(el)
            elif tag == "declare-styleable":
                seen = set()
                for a in list(el):
                    n = a.get("name", "")
                    if a.tag != "attr" or n in seen or not self.known_attr(n):
                        el.remove(a)
                        continue
                    seen.add(n)
                    if n.startswith("android:") or n in self.attrs:
                        a.attrib.pop("format", None)
                        for c in list(a):
                            a.remove(c)
            elif tag == "style":
                if not self.known_ref(el.get("parent")):
                    root.remove(el)
                    continue
                for it in list(el):
                    it.text = self.expand(it.text)
                    if not self.known_attr(it.get("name", "")) or not self.known_ref(it.text):
                        el.remove(it)
            elif tag == "attr" and (not self.known_attr(el.get("name", "")) or el.get("name") in self.attrs):
                root.remove(el)
            elif tag == "dimen" and (el.text or "").strip().endswith("%"):
                el.tag = "item"
                el.attrib.update(type="dimen", format="fraction")
            elif tag == "id":
                el.tag = "item"
                el.set("type", "id")
            else:
                if len(el) == 0:
                    el.text = self.expand(el.text)
                    if not self.known_ref(el.text):
                        root.remove(el)
                else:
                    for it in list(el):
                        if not self.known_ref(it.text):
                            el.remove(it)

    def element(self, el):
        for k in list(el.attrib):
            if k.startswith("{" + ANDROID_NS + "}") and k.split("}")[1] not in self.fw["attr"] or \
                    k.startswith("{" + RES_AUTO + "}") and k.split("}")[1] not in self.defined or not self.known_ref(el.attrib[k]):
                del el.attrib[k]
            else:  # "@+id/" lets a view name a sibling that comes later in the file
                el.attrib[k] = re.sub(r"^@id/", "@+id/", self.expand(el.attrib[k]))
        for c in el:
            self.element(c)


def prepare_libraries(libs, fw):
    dest = os.path.join(OUT, "libs")
    shutil.rmtree(dest, ignore_errors=True)
    flt = Filter(fw)
    for top in [RES] + [os.path.join(AARS, lib, "res") for lib in libs]:  # what one library takes from another
        for d, _, fs in os.walk(top):
            for f in fs:
                if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                    root = ET.parse(os.path.join(d, f)).getroot()
                    for m in root.iter("macro"):
                        flt.macros[m.get("name")] = (m.text or "").strip()
                    flt.defined |= {a.get("name") for a in root.iter("attr")}
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("app", RES_AUTO)
    ET.register_namespace("tools", "http://schemas.android.com/tools")
    dirs = []
    for lib in libs:
        src = os.path.join(AARS, lib, "res")
        out = os.path.join(dest, lib)
        for folder in sorted(os.listdir(src)):
            if not readable_folder(folder):
                continue
            os.makedirs(os.path.join(out, folder), exist_ok=True)
            for f in os.listdir(os.path.join(src, folder)):
                s, t = os.path.join(src, folder, f), os.path.join(out, folder, f)
                if not f.endswith(".xml"):
                    shutil.copyfile(s, t)
                    continue
                tree = ET.parse(s)
                if folder.startswith("values"):
                    flt.values(tree.getroot())
                else:
                    flt.element(tree.getroot())
                tree.write(t, encoding="utf-8", xml_declaration=True)
        dirs.append(out)
        for d, _, fs in os.walk(out):
            if os.path.basename(d).startswith("values"):
                for f in fs:
                    root = ET.parse(os.path.join(d, f)).getroot()
                    flt.attrs |= {a.get("name") for a in root.iter("attr") if a.get("format") or len(a)}
    return dirs


def run_aapt(lib_dirs):
    os.makedirs(GEN, exist_ok=True)
    for pkg in [PACKAGE] + EXTRA_PACKAGES:
        r = os.path.join(GEN, *pkg.split("."), "R.java")
        if os.path.exists(r):
            os.remove(r)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", GEN, "-F", os.path.join(OUT, "resources.ap_"),
           "--output-text-symbols", OUT, "--extra-packages", ":".join(EXTRA_PACKAGES), "-S", RES]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    for d in lib_dirs:
        cmd += ["-S", d]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit("res.py: aapt failed")


def read_symbols(path):
    syms = {}
    for line in open(path):
        m = re.match(r"(int\[\]|int) (\w+) (\w+) (.*)$", line.strip())
        if m:
            syms[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return syms


def write_library_r(libs):
    final = read_symbols(os.path.join(OUT, "R.txt"))
    taken = set([PACKAGE] + EXTRA_PACKAGES)
    for lib in libs + [n for n in sorted(os.listdir(AARS)) if n not in libs]:
        rtxt, man = os.path.join(AARS, lib, "R.txt"), os.path.join(AARS, lib, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt) or not os.path.exists(man):
            continue
        pkg = ET.parse(man).getroot().get("package")
        if pkg in taken:
            continue
        taken.add(pkg)
        types = {}
        for (t, n), (kind, _) in read_symbols(rtxt).items():
            # What the link left out (attrs of API 30 and later, libraries that are not here) reads as 0,
            # and X_android_y as the index of X_y (ColorStateListItem_android_lStar reads app:lStar).
            alt = final.get((t, n.replace("_android_", "_"))) if t == "styleable" else None
            kind, value = final.get((t, n), alt or (kind, "{ }" if kind == "int[]" else "0"))
            types.setdefault(t, []).append((kind, n, value.replace("{", "{ ").replace("}", " }") if kind == "int[]" else value))
        body = [f"/* Written by build/res.py from {lib}'s R.txt with the ids aapt gave the app. */",
                f"package {pkg};", "", "public final class R {"]
        for t in sorted(types):
            body.append(f"  public static final class {t} {{")
            body += [f"    public static final {k} {n} = {v};" for k, n, v in sorted(types[t], key=lambda x: x[1])]
            body.append("  }")
        body.append("}")
        path = os.path.join(GEN, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write("\n".join(body) + "\n")


def write_test_config():
    d = os.path.join(OUT, "test-config", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(OUT, 'resources.ap_')}\n"
                f"android_merged_manifest={MANIFEST}\n"
                f"android_custom_package={PACKAGE}\n")


def main():
    stamp = os.path.join(OUT, "stamp")
    libs = libraries()
    seen = "\n".join(sorted(os.listdir(AARS))) + "\n"  # the AARs there are (unzipped files keep old times)
    if os.path.exists(stamp) and os.path.exists(os.path.join(GEN, *PACKAGE.split("."), "R.java")) and \
            open(stamp).read() == seen and \
            newest(MANIFEST, RES, ASSETS, __file__, *[os.path.join(AARS, n) for n in libs]) < os.path.getmtime(stamp):
        return
    os.makedirs(OUT, exist_ok=True)
    lib_dirs = prepare_libraries(libs, framework_names())
    run_aapt(lib_dirs)
    write_library_r(libs)
    write_test_config()
    with open(stamp, "w") as f:
        f.write(seen)


if __name__ == "__main__":
    main()
