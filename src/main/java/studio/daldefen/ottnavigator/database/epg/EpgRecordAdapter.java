/*
 * Mutable holder of an EpgRecord's fields, built through Companion.create. The factory copies
 * title, description, episode name and image as they are. It turns empty string lists into null,
 * and it turns non-positive year, season, episode and age into null, along with ratings at or
 * below 1.0. The result is that every absent value is represented by null. Getters and setters
 * expose every field directly.
 */
package studio.daldefen.ottnavigator.database.epg;

import java.util.List;

import studio.daldefen.ottnavigator.domain.DTO;
import studio.daldefen.ottnavigator.domain.EpgRecord;

import kotlin.jvm.internal.DefaultConstructorMarker;

@DTO
public final class EpgRecordAdapter {

   /**
    * Shared factory instance; the null argument only fills the marker parameter of the Factory
    * constructor.
    */
   public static final Factory Companion = new Factory(null);
   /**
    * Starts as an empty string rather than null; create then overwrites it with whatever the
    * record's title is, null included.
    */
   public String title = "";
   /**
    * This and the remaining fields start as null, and boxed Integer and Double types let null
    * stand for a missing number.
    */
   public String desc;
   public List<String> categories;
   public List<String> actors;
   public List<String> director;
   public List<String> countries;
   public Integer year;
   public Integer season;
   public Integer episode;
   public String episodeName;
   public Integer age;
   public String image;
   public Double rating;

   public final List<String> getActors() {
      return this.actors;
   }

   public final Integer getAge() {
      return this.age;
   }

   public final List<String> getCategories() {
      return this.categories;
   }

   public final List<String> getCountries() {
      return this.countries;
   }

   public final String getDesc() {
      return this.desc;
   }

   public final List<String> getDirector() {
      return this.director;
   }

   public final Integer getEpisode() {
      return this.episode;
   }

   public final String getEpisodeName() {
      return this.episodeName;
   }

   public final String getImage() {
      return this.image;
   }

   public final Double getRating() {
      return this.rating;
   }

   public final Integer getSeason() {
      return this.season;
   }

   public final String getTitle() {
      return this.title;
   }

   public final Integer getYear() {
      return this.year;
   }

   public final void setActors(List<String> actors) {
      this.actors = actors;
   }

   public final void setAge(Integer age) {
      this.age = age;
   }

   public final void setCategories(List<String> categories) {
      this.categories = categories;
   }

   public final void setCountries(List<String> countries) {
      this.countries = countries;
   }

   public final void setDesc(String desc) {
      this.desc = desc;
   }

   public final void setDirector(List<String> director) {
      this.director = director;
   }

   public final void setEpisode(Integer episode) {
      this.episode = episode;
   }

   public final void setEpisodeName(String episodeName) {
      this.episodeName = episodeName;
   }

   public final void setImage(String image) {
      this.image = image;
   }

   public final void setRating(Double rating) {
      this.rating = rating;
   }

   public final void setSeason(Integer season) {
      this.season = season;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final void setYear(Integer year) {
      this.year = year;
   }

   public static final class Factory {
      // Empty lists and non-positive numbers are stored as null
      public final EpgRecordAdapter create(EpgRecord epg) {
         EpgRecordAdapter o = new EpgRecordAdapter();
         o.setTitle(epg.getTitle());
         o.setDesc(epg.getDesc());
         List<String> categories = epg.getCategories();
         // A null list stays null, and a non-empty list is stored as the very reference that
         // getCategories returned; the three lists below follow the same rule.
         o.setCategories(categories != null && categories.isEmpty()?(List<String>)null:categories);
         List<String> actors = epg.getActors();
         o.setActors(actors != null && actors.isEmpty()?(List<String>)null:actors);
         List<String> director = epg.getDirector();
         o.setDirector(director != null && director.isEmpty()?(List<String>)null:director);
         List<String> countries = epg.getCountries();
         o.setCountries(countries != null && countries.isEmpty()?(List<String>)null:countries);
         // Example: a year of 0 or -3 becomes null while any positive year is boxed unchanged;
         // season, episode and age below use the same zero threshold.
         o.setYear(epg.getYear() <= 0?(Integer)null:Integer.valueOf(epg.getYear()));
         o.setSeason(epg.getSeason() <= 0?(Integer)null:Integer.valueOf(epg.getSeason()));
         o.setEpisode(epg.getEpisode() <= 0?(Integer)null:Integer.valueOf(epg.getEpisode()));
         o.setEpisodeName(epg.getEpisodeName());
         o.setAge(epg.getAge() <= 0?(Integer)null:Integer.valueOf(epg.getAge()));
         o.setImage(epg.getImage());
         // The threshold here is 1.0 inclusive, unlike the zero threshold for the integers: a
         // rating of 1.0 becomes null, while 1.5 is kept as 1.5.
         o.setRating(epg.getRating() <= (double)1.0F?(Double)null:Double.valueOf(epg.getRating()));
         return o;
      }

      /**
       * The marker argument is ignored; Companion passes null.
       */
      public Factory(DefaultConstructorMarker marker) {
      }
   }
}
