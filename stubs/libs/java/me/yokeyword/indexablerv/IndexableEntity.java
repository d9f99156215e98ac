// Stand-in for indexablerv (me.yokeyword.indexablerv; not served by any registry): an item of an
// IndexableAdapter. getFieldIndexBy gives the text the list is indexed by (e.g. a name);
// the adapter hands back its pinyin through setFieldPinyinIndexBy.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
