#!/usr/bin/env python3
"""Makes the AARs' res/ readable by Debian's aapt (version 1), for the directory given:
<id name=".."/> becomes <item type="id" name=".."/>, an attr named twice in one
declare-styleable keeps its first entry, android:lStar (API 31) becomes a local attr
android_lStar, an android: attr loses the format that aapt takes for a new definition, a
layout's @id/ that comes before its @+id/ becomes @+id/, and folders for API levels above the
framework-res that aapt links against (29) are dropped, since their attributes are unknown there."""
import os, re, shutil, sys

root = sys.argv[1]
for lib in os.listdir(root):
    res = os.path.join(root, lib, "res")
    if not os.path.isdir(res):
        continue
    for folder in os.listdir(res):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, folder))
            continue
        if folder.startswith(("color", "layout", "drawable")):
            for name in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, name)
                if not name.endswith(".xml"):
                    continue
                text = open(path, encoding="utf-8").read()
                new = re.sub(r'\s*android:lStar="[^"]*"', "", text)
                if folder.startswith("layout"):
                    new = new.replace('"@id/', '"@+id/')
                if new != text:
                    open(path, "w", encoding="utf-8").write(new)
        if not folder.startswith("values"):
            continue
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r"<id name=\"([^\"]*)\"\s*/>", r'<item type="id" name="\1"/>', text)

            def dedupe(block):
                seen, out = set(), []
                for line in block.group(0).split("\n"):
                    a = re.search(r"<attr name=\"([^\"]*)\"\s*/>", line)
                    if a and a.group(1) in seen:
                        continue
                    if a:
                        seen.add(a.group(1))
                    out.append(line)
                return "\n".join(out)

            # android:lStar (API 31) is unknown to the API 29 framework: a local attr named
            # android_lStar keeps the styleable's R field (ColorStateListItem_android_lStar).
            new = re.sub(r'<attr (?:format="[^"]*" )?name="android:lStar"\s*/>', '<attr format="float" name="android_lStar"/>', new)
            new = re.sub(r"<attr format=\"[^\"]*\" name=\"(android:[^\"]*)\"", r'<attr name="\1"', new)
            new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, new, flags=re.S)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)
