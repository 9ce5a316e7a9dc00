/*
 * Keeps seven name-to-reference dictionaries plus an optional copy of an existing resource
 * dictionary, and assembles them into one resource dictionary on request. Each registering method
 * passes the name through k before storing the reference, and returns the name that was actually
 * stored. Calling j switches renaming on: it records every name already used in the given
 * resources, and from then on k hands out numbered names that avoid them. i builds the result,
 * starting from the stored copy when there is one.
 */
package com.itextpdf.text.pdf;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

class z_2 {
    
    /**
     * Copy of the resources passed to j, with each dictionary-valued entry replaced by its own
     * copy.
     */
    protected PdfDictionary i;
    /**
     * Names already used by the resources passed to j. While this stays null, k returns names
     * unchanged.
     */
    protected HashSet h;
    /**
     * Remembers the name generated for each requested name, so repeated requests for one name get
     * the same result.
     */
    protected HashMap k;
    protected PdfDictionary a = new PdfDictionary();
    protected PdfDictionary b = new PdfDictionary();
    protected PdfDictionary c = new PdfDictionary();
    protected PdfDictionary d = new PdfDictionary();
    protected PdfDictionary e = new PdfDictionary();
    protected PdfDictionary f = new PdfDictionary();
    protected PdfDictionary g = new PdfDictionary();
    /**
     * Single-element array so the counter can be swapped for one shared with other objects in j.
     */
    protected int[] j;
    
    z_2()
    {
        // Starts at 0, so the first generated name is "0".
        this.j = new int[]{0};
    }
    
    /**
     * Callers must use the returned name, because it may differ from the one passed in.
     */
    PdfName a(PdfName name, PdfIndirectReference ref)
    {
        name = k(name);
        this.c.k0(name, ref);
        return name;
    }

    void b(PdfDictionary dictionary) {
        this.c.g0(dictionary);
    }

    void c(PdfDictionary dictionary) {
        this.c.h0(dictionary);
    }

    PdfName d(PdfName name, PdfIndirectReference ref) {
        name = k(name);
        this.f.k0(name, ref);
        return name;
    }

    PdfName e(PdfName name, PdfIndirectReference ref) {
        name = k(name);
        this.a.k0(name, ref);
        return name;
    }

    PdfName f(PdfName name, PdfIndirectReference ref) {
        name = k(name);
        this.d.k0(name, ref);
        return name;
    }

    PdfName g(PdfName name, PdfIndirectReference ref) {
        name = k(name);
        this.g.k0(name, ref);
        return name;
    }

    PdfName h(PdfName name, PdfIndirectReference ref) {
        name = k(name);
        this.b.k0(name, ref);
        return name;
    }

    PdfDictionary i() {
        r0_2 resources = new r0_2();
        if (this.i != null) {
            resources.l0(this.i);
        }
        resources.o0(PdfName.f9, this.a);
        resources.o0(PdfName.Ui, this.b);
        resources.o0(PdfName.q6, this.c);
        resources.o0(PdfName.Cd, this.d);
        resources.o0(PdfName.Gf, this.e);
        resources.o0(PdfName.v8, this.f);
        resources.o0(PdfName.pe, this.g);
        return resources;
    }

    /**
     * Resets the set of used names and the rename map, so renaming starts afresh and earlier
     * mappings are forgotten.
     */
    void j(PdfDictionary resources, int[] counter) {
        if (counter != null) {
            this.j = counter;
        }
        this.h = new HashSet();
        this.k = new HashMap();
        if (resources == null) {
            return;
        }
        this.i = new PdfDictionary();
        this.i.g0(resources);
        // Collect every name already used in the original sub-dictionaries and keep a copy of each
        for (PdfName dictionaryName : (Set<PdfName>) resources.f0()) {
            PdfObject dictionary = n0_2.I(resources.P(dictionaryName));
            if (dictionary != null && dictionary.y()) {
                PdfDictionary dic = (PdfDictionary) dictionary;
                for (PdfName name : (Set<PdfName>) dic.f0()) {
                    this.h.add(name);
                }
                PdfDictionary copy = new PdfDictionary();
                copy.g0(dic);
                this.i.k0(dictionaryName, copy);
            }
        }
    }

    // Maps a name to a generated one that does not clash with the names already in use
    PdfName k(PdfName name) {
        PdfName newName;
        // When j has never been called, no renaming happens.
        if (this.h != null) {
            newName = (PdfName) this.k.get(name);
            if (newName == null) {
                // Example: the counter holds 0 and "0" is already used, so "0" is skipped and "1"
                // is returned, leaving the counter at 2.
                do {
                    int[] counter = this.j;
                    int i = counter[0];
                    counter[0] = i + 1;
                    newName = new PdfName("" + i);
                } while (this.h.contains(newName));
                this.k.put(name, newName);
            }
            
            return newName;
        }
        return name;
    }
}
