#!/usr/bin/env python3
"""Jetifier for the build: Android's build rewrites the old support-library names that some
archives (ARouter, SmartRefreshLayout, MaterialCalendarView) and ARouter's route processor still
use to their androidx names. The same rewrite, in the class files' constant pools.
usage: jetify.py IN.jar OUT   (OUT: a folder to unpack into, or a .jar to write)"""
import sys, os, zipfile

MAP = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/util/SparseArrayCompat': 'androidx/collection/SparseArrayCompat',
    'android/support/v4/view/NestedScrolling': 'androidx/core/view/NestedScrolling',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/PagerAdapter': 'androidx/viewpager/widget/PagerAdapter',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
}
PAIRS = [(k.encode(), v.encode()) for k, v in MAP.items()]
PAIRS += [(k.replace('/', '.').encode(), v.replace('/', '.').encode()) for k, v in MAP.items()]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    if data[:4] != b'\xca\xfe\xba\xbe' or (b'android/support/' not in data and b'android.support.' not in data):
        return data
    count = int.from_bytes(data[8:10], 'big')
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = int.from_bytes(data[pos + 1:pos + 3], 'big')
            s = data[pos + 3:pos + 3 + n]
            for old, new in PAIRS:
                s = s.replace(old, new)
            out.append(b'\x01' + len(s).to_bytes(2, 'big') + s)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
            i += 1 if tag in (5, 6) else 0
        i += 1
    out.append(data[pos:])
    return b''.join(out)


def main(src, dst):
    with zipfile.ZipFile(src) as z:
        if dst.endswith('.jar'):
            with zipfile.ZipFile(dst, 'w', zipfile.ZIP_DEFLATED) as w:
                for item in z.infolist():
                    w.writestr(item, rewrite(z.read(item.filename)) if item.filename.endswith('.class') else z.read(item.filename))
            return
        for item in z.infolist():
            if item.is_dir():
                continue
            path = os.path.join(dst, item.filename)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(item.filename)
            with open(path, 'wb') as f:
                f.write(rewrite(data) if item.filename.endswith('.class') else data)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
