/*
 * Describes one source entry with an id, name, path, sort number and active flag. The strings
 * start empty and the constructor sets active to true, so a new Source needs no further setup
 * before use.
 */
package net.obtefen.tv.model;

import kotlin.jvm.internal.Intrinsics;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

public final class Source {
    private boolean active;
    private String id = "";
    private String name = "";
    private String path = "";
    private int sortn;

    public final boolean getActive() {
        return this.active;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * sortn defaults to 0 and its setter checks no range.
     */
    public final int getSortn() {
        return this.sortn;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Each string setter passes the value to Intrinsics.checkNotNullParameter with a decrypted string before storing it, so
     * the fields keep their empty defaults until a setter runs.
     */
    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, StringDecrypter.decrypt("ScKit-6f4b7fd5a4b734edbc5623ebc21a5b4a", "ScKit-27c04bccda1fb942"));
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, StringDecrypter.decrypt("ScKit-6f4b7fd5a4b734edbc5623ebc21a5b4a", "ScKit-27c04bccda1fb942"));
        this.name = name;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, StringDecrypter.decrypt("ScKit-6f4b7fd5a4b734edbc5623ebc21a5b4a", "ScKit-27c04bccda1fb942"));
        this.path = path;
    }

    public final void setSortn(int sortn) {
        this.sortn = sortn;
    }

    /**
     * New sources count as active until setActive(false) is called.
     */
    public Source() {
        this.active = true;
    }
}
