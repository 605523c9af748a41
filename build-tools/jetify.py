#!/usr/bin/env python3
"""Points library classes built on the old Android support library at AndroidX, as Android's
build does for such libraries ('jetifier'): rewrites the class names in each class file's
constant pool. Usage: jetify.py DIR... (class files below each DIR are rewritten in place)."""
import os
import struct
import sys

MAP = [(b'android/support/v4/view/', b'androidx/viewpager/widget/'),
       (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
       (b'android/support/v7/app/', b'androidx/appcompat/app/'),
       (b'android/support/v7/view/', b'androidx/appcompat/view/')]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, k = [data[:10]], 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n]
            for old, new in MAP:
                s = s.replace(old, new)
            out.append(bytes([1]) + struct.pack('>H', len(s)) + s)
            i += 3 + n
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        k += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)


for root, _, files in (w for d in sys.argv[1:] for w in os.walk(d)):
    for f in files:
        if f.endswith('.class'):
            path = os.path.join(root, f)
            with open(path, 'rb') as fh:
                data = fh.read()
            if b'android/support/' in data:
                with open(path, 'wb') as fh:
                    fh.write(jetify(data))
